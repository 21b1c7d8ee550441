package ly.apptnew;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.ndroid.apps.photoeditor.facechanger.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzResShotsTmp {
    @Test
    public void shots() throws Exception {
        ContextThemeWrapper c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        for (String f : new File("src/main/res/layout").list()) {
            String n = f.replace(".xml", "");
            try {
            FrameLayout root = new FrameLayout(c);
            root.setBackgroundColor(0xffffffff);
            View v = LayoutInflater.from(c).inflate(c.getResources().getIdentifier(n, "layout", c.getPackageName()), root, false);
            View gl = v.findViewById(R.id.glView);
            if (gl != null) { View s = v.findViewById(R.id.effects_scroll_view); ((ly.apptnew.effectpicker.EffectsHorizontalScrollView) s).setEffects(ly.apptnew.effect.EffectFactory.getEffects()); ((ViewGroup) gl.getParent()).removeView(gl); }
            root.addView(v);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream o = new FileOutputStream("/tmp/resgen/shots/" + n + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
            } catch (Throwable t) { System.err.println("SHOTFAIL " + n + " " + t); }
        }
    }
}
