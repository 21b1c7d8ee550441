/*
 * Robolectric checks that resources and code agree. Every layout file must inflate, the native-ad
 * layouts must hold the asset views in the types the code casts to, and the editor bar must build
 * one tile per effect. Every effect array must also name Effect classes whose modes fall in their
 * group's range.
 */
package ly.apptnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ndroid.apps.photoeditor.facechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import ly.apptnew.effect.Effect;
import ly.apptnew.effect.EffectFactory;
import ly.apptnew.effectify.DetailEffectFactory;
import ly.apptnew.effectify.EffectifyModel;
import ly.apptnew.effectpicker.EffectView;
import ly.apptnew.effectpicker.EffectsHorizontalScrollView;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Wrapping the application in AppTheme lets layouts that use theme attributes inflate as they
     * would in an activity.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    private View inflate(int layout) {
        // A FrameLayout parent with attachToRoot false gives the root its layout params without
        // adding it anywhere.
        return inflater.inflate(layout, new FrameLayout(context), false);
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        Resources res = context.getResources();
        // The folder is read relative to the working directory, so the test must run from the
        // module root; if the folder is missing, list returns null and the loop throws
        // NullPointerException.
        for (String file : new File("src/main/res/layout").list()) {
            // For example, ad_unified_small.xml becomes the resource name ad_unified_small.
            String name = file.replace(".xml", "");
            // getIdentifier returns 0 for an unknown name and inflating 0 throws, so a file with
            // no matching resource also fails here.
            assertTrue(name, inflate(res.getIdentifier(name, "layout", context.getPackageName())) != null);
        }
    }

    /** Every native-ad layout holds the asset views, of the types that the populate code casts to. */
    @Test
    public void nativeAdLayoutsHoldTheAssetViews() {
        for (int layout : new int[]{R.layout.ad_unified, R.layout.ad_unified_banner, R.layout.ad_unified_small}) {
            View ad = inflate(layout);
            assertTrue(ad instanceof UnifiedNativeAdView);
            // instanceof is false for null, so each check fails both when a view is missing and
            // when it has another type.
            assertTrue(ad.findViewById(R.id.ad_media) instanceof MediaView);
            assertTrue(ad.findViewById(R.id.ad_image) instanceof ImageView);
            assertTrue(ad.findViewById(R.id.ad_app_icon) instanceof ImageView);
            assertTrue(ad.findViewById(R.id.ad_call_to_action) instanceof Button);
            for (int id : new int[]{R.id.ad_headline, R.id.ad_body, R.id.ad_price, R.id.ad_store}) {
                assertTrue(ad.findViewById(id) instanceof TextView);
            }
        }
    }

    /** The editor's bars take one bound tile per effect; a tile whose views are missing stays unbound. */
    @Test
    public void effectBarsBindATilePerEffect() {
        View editor = inflate(R.layout.fragment_effects);
        EffectsHorizontalScrollView bar = editor.findViewById(R.id.effects_scroll_view);
        Effect[] effects = EffectFactory.getEffects();
        bar.setEffects(effects);
        LinearLayout tiles = bar.getContainer();
        assertEquals(effects.length, tiles.getChildCount());
        for (int i = 0; i < effects.length; i++) {
            // assertSame requires each tile to hold the very Effect object from the array, in
            // array order, not just one of the same class.
            assertSame(effects[i], ((EffectView) tiles.getChildAt(i)).getEffect());
        }
    }

    @Test
    public void effectArraysNameEffectClassesOfTheirGroup() throws Exception {
        Resources res = context.getResources();
        // Reflection picks every R.array field whose name starts with effect; each entry must be a
        // fully qualified class name that loads and extends Effect, or Class.forName throws.
        for (Field f : R.array.class.getFields()) {
            if (f.getName().startsWith("effect")) {
                for (String name : res.getStringArray(f.getInt(null))) {
                    assertTrue(name, Effect.class.isAssignableFrom(Class.forName(name)));
                }
            }
        }
        String[] main = res.getStringArray(R.array.effects);
        // The main strip gets exactly one effect per entry in R.array.effects.
        assertEquals(main.length, EffectFactory.getEffects().length);
        for (Effect e : EffectFactory.getEffects()) {
            assertTrue(e.getTitle(), e.getEffectMode(true) <= 102 || e.getEffectMode(true) == EffectifyModel.EDIT);
        }
        // main mode -> hundreds of its detail modes: bald, old, beard, zombie, robot, nose, filter
        int[][] groups = {{1, 3}, {2, 5}, {6, 7}, {13, 9}, {15, 11}, {100, 12}, {101, 14}};
        for (int[] group : groups) {
            // The first value of a group selects DetailEffectFactory's list, which must not be
            // empty.
            Effect[] details = DetailEffectFactory.getEffects(group[0]);
            assertTrue(details.length > 0);
            for (Effect e : details) {
                // Integer division takes the hundreds of a detail mode: for group {2, 5}, mode 512
                // gives 5 and passes, while 611 gives 6 and fails.
                assertEquals(e.getTitle(), group[1], e.getEffectMode(true) / 100);
            }
        }
    }
}
