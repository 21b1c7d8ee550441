/*
 * Drives the first-run path one screen at a time. Each hop reads the intent the previous activity
 * started, checks its target class and builds that activity from it, so a screen that starts
 * something unexpected fails at once with the intent in the message. Screenshots are taken along
 * the way, and the app-list server is always stopped at the end.
 */
package ly.apptnew;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.ndroid.apps.photoeditor.facechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import ly.apptnew.home.PrivacyActivity;
import ly.apptnew.home.SplaashScreen;
import ly.apptnew.home.StartActivity;
import ly.apptnew.newphoto.AppUtils;
import ly.apptnew.stubserver.AppListServer;

/**
 * The start, not a test: runs the app in its host, Robolectric, as a phone does on a fresh install
 * (the manifest's application, then the launcher), with the promoted-apps stand-in server running.
 * It grants what the user grants, accepts the terms, waits out the splash, taps skip and writes a
 * screenshot of each screen to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Granted before any activity starts, so permission checks during setup already see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Started before the launcher and stopped in finally, so the server never outlives the
        // run, even when a step throws.
        AppListServer.start();
        try {
            // The first SplaashScreen is expected to forward to PrivacyActivity; the second one is
            // a new instance built from the intent of the terms screen.
            Activity launcher = Robolectric.setupActivity(SplaashScreen.class);
            Activity terms = open(PrivacyActivity.class, shadowOf(launcher).getNextStartedActivity());
            shot(terms, "1-terms");
            ((CheckBox) terms.findViewById(R.id.Ckeckbox)).setChecked(true);
            terms.findViewById(R.id.start_one).performClick();

            Activity splash = open(SplaashScreen.class, shadowOf(terms).getNextStartedActivity());
            // Idling alone does not wait for work done off the main thread, so this pumps the
            // looper every 20 ms until AppUtils.exitAppList has entries or 10 s of real time pass.
            // On a timeout the run goes on and the splash shot is taken anyway.
            for (long end = System.currentTimeMillis() + 10000; AppUtils.exitAppList.isEmpty() && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            shot(splash, "2-splash");
            // Moves the looper's clock 5 s ahead, so delayed splash tasks fall due without waiting
            // in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            splash.findViewById(R.id.skipbtn).performClick();

            Activity home = open(StartActivity.class, shadowOf(splash).getNextStartedActivity());
            // A fixed 3 s of real time with no exit condition, idling every 20 ms, so asynchronous
            // loads on the home screen can land before the shot.
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            shot(home, "3-home");
        } finally {
            AppListServer.stop();
        }
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        // A null intent or a different target class throws IllegalStateException naming both,
        // instead of building the wrong screen.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new IllegalStateException("expected " + type.getSimpleName() + ", got " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measured and laid out at exactly 1080 by 1920 before drawing, so every screenshot has
        // the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens, relative to the test's working directory, on the first call;
        // later calls find it there.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
