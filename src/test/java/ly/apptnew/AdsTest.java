/*
 * Robolectric tests of the ad-gated flows: the home screen's native slot and gallery button, and
 * the rewarded unlock of a locked beard detail in the editor. AdRequest.testFill switches ads
 * between no fill and delivery, and noFill resets it after each test. Each test first runs with
 * fill off and then turns it on, so one test covers both outcomes.
 */
package ly.apptnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.ndroid.apps.photoeditor.facechanger.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import ly.apptnew.effect.Effect;
import ly.apptnew.effect.FacePoints;
import ly.apptnew.effectify.effects.Beard;
import ly.apptnew.effectify.effects.Beard_Anchor;
import ly.apptnew.effectpicker.EffectView;
import ly.apptnew.effectpicker.EffectsHorizontalScrollView;
import ly.apptnew.home.PrefsHelper;
import ly.apptnew.home.StartActivity;
import ly.apptnew.newphoto.AppUtils;
import ly.apptnew.newphoto.EditorFragment;
import ly.apptnew.newphoto.NewPhotoActivity;
import ly.apptnew.storage.ImageStorage;

/** The app's ad paths against the no-fill ad stand-in, and its handlers once a test makes it deliver. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {
    @After
    public void noFill() {
        // testFill is static, so without this reset a test that turns fill on would change the
        // result of later tests in the same JVM.
        AdRequest.testFill = false;
    }

    private static void idle() {
        // Runs the tasks due on the main looper, so posted callbacks finish before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the overlay of the first tile in the strip whose effect is an instance of type, then
     * idles; it throws if no tile matches, so a changed strip fails loudly instead of passing
     * silently.
     */
    private static void tap(NewPhotoActivity activity, int strip, Class<? extends Effect> type) {
        LinearLayout row = ((EffectsHorizontalScrollView) activity.findViewById(strip)).getContainer();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (type.isInstance(((EffectView) row.getChildAt(i)).getEffect())) {
                row.getChildAt(i).findViewById(R.id.overlay).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " tile");
    }

    @Test
    public void homeRunsWithAnEmptyNativeSlotAndAShownAdOpensTheGalleryWhenClosed() {
        StartActivity home = Robolectric.setupActivity(StartActivity.class);
        idle();
        // With no fill, the native container is expected to stay empty.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.startnative)).getChildCount());

        AdRequest.testFill = true;
        AppUtils.loadInterstitial(home);
        idle();
        new PrefsHelper(home).setValue("lastadtime", 0);
        home.findViewById(R.id.btngallery).performClick();
        // Right after the click nothing has started; NewPhotoActivity is only seen after idling,
        // so it starts from a posted callback, not inside the click.
        assertNull(shadowOf(home).getNextStartedActivity());
        idle();
        assertEquals(NewPhotoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedEffectWaitsForTheVideoAndUnlocksOnlyWhenOneIsWatched() {
        ImageStorage.init(RuntimeEnvironment.getApplication());
        // Static AppUtils state is reset so that the later isEmpty check reflects only this test.
        AppUtils.selectedMode = "";
        AppUtils.adapterItems.clear();
        NewPhotoActivity activity = Robolectric.setupActivity(NewPhotoActivity.class);
        activity.setPhoto(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        activity.setMale(true);
        activity.setFacePoints(new FacePoints(new Point(30, 40), new Point(10, 45), new Point(70, 40), new Point(90, 45), new Point(50, 75)));
        EditorFragment editor = new EditorFragment();
        activity.setEditFragment(editor);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, editor).commitNow();
        // GL10 is a dynamic proxy whose handler returns null for every call, so render runs at 64
        // by 48 with no GL context.
        editor.getRenderer().render(activity, (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (p, m, a) -> null), 64, 48);
        idle();
        tap(activity, R.id.effects_scroll_view, Beard.class);

        // Without fill, pressing show on the reward dialog leaves the loading dialog up, does not
        // apply Beard_Anchor and does not record it in adapterItems.
        tap(activity, R.id.detail_scroll_view, Beard_Anchor.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_show).performClick();
        idle();
        assertTrue(editor.loadingDialog.isShowing());
        assertFalse(editor.getRenderer().getEffect() instanceof Beard_Anchor);
        assertTrue(AppUtils.adapterItems.isEmpty());

        // With fill on, the same tap and show close both dialogs, switch the renderer to
        // Beard_Anchor and put it first in adapterItems.
        AdRequest.testFill = true;
        tap(activity, R.id.detail_scroll_view, Beard_Anchor.class);
        Dialog reward = ShadowDialog.getLatestDialog();
        reward.findViewById(R.id.btn_show).performClick();
        idle();
        assertFalse(editor.loadingDialog.isShowing());
        assertFalse(reward.isShowing());
        assertTrue(editor.getRenderer().getEffect() instanceof Beard_Anchor);
        assertTrue(AppUtils.adapterItems.get(0) instanceof Beard_Anchor);
    }
}
