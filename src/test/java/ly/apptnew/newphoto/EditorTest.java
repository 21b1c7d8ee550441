/*
 * Tests the photo editor: NewPhotoActivity hosting EditorFragment, its two effect strips, edit
 * mode, save, share and delete. No GL thread runs. Frames are drawn on the test thread by calling
 * the renderer with a GL10 proxy whose pixel read-back is solid red, and the main looper is idled
 * after each frame. Steps that complete only after rendering are driven by drawUntil. setUp resets
 * the static AppUtils state and ImageStorage before every test, and openOnPhoto places a blue
 * photo with set face points into a fresh editor. The PhoneScanner shadow answers each scan with a
 * file Uri.
 */
package ly.apptnew.newphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ndroid.apps.photoeditor.facechanger.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import ly.apptnew.blazar.EffectFile;
import ly.apptnew.effect.Effect;
import ly.apptnew.effect.FacePoints;
import ly.apptnew.effectify.EffectifyModel;
import ly.apptnew.effectify.effects.Beard;
import ly.apptnew.effectify.effects.Beard_Anchor;
import ly.apptnew.effectify.effects.Beard_Balbo;
import ly.apptnew.effectify.effects.Edit;
import ly.apptnew.effectify.effects.Robot;
import ly.apptnew.effectify.effects.Robot3;
import ly.apptnew.effectify.effects.Sketch;
import ly.apptnew.effectpicker.EffectView;
import ly.apptnew.effectpicker.EffectsHorizontalScrollView;
import ly.apptnew.gallery.ShareActivity;
import ly.apptnew.storage.ImageStorage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EditorTest.PhoneScanner.class)
public class EditorTest {
    /**
     * Frame size passed to the renderer; the saved JPEG's width and sample pixel are checked
     * against it.
     */
    static final int W = 64, H = 48;

    /** Answers a scan as the phone's media scanner does. */
    @Implements(MediaScannerConnection.class)
    public static class PhoneScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Answers with a file Uri built from the scanned path, at once and on the calling
            // thread.
            callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    /** The GL surface's part: every frame reads back solid red (RGBA bytes, so 0xFF0000FF as an int). */
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> {
                // Every GL call does nothing except glReadPixels, whose seventh argument is the
                // destination buffer; all of its remaining space is filled.
                if (method.getName().equals("glReadPixels")) {
                    IntBuffer pixels = (IntBuffer) args[6];
                    while (pixels.hasRemaining()) pixels.put(0xFF0000FF);
                }
                return null;
            });

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openOnPhoto or by the reopen test; tests that use other helpers must have set them
     * first.
     */
    private NewPhotoActivity activity;
    private EditorFragment editor;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage paths used by the helpers and the editor come from ImageStorage, so it is
        // initialised before any test runs.
        ImageStorage.init(app);
        // The mode, chosen image path and adapter items are static and would otherwise carry over
        // between tests.
        AppUtils.selectedMode = "";
        AppUtils.imageUri = null;
        AppUtils.adapterItems.clear();
    }

    /** Does what EyesAndMouthFragment.proceed does once the face points are placed, then draws the first frame. */
    private void openOnPhoto() {
        activity = Robolectric.setupActivity(NewPhotoActivity.class);
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        activity.setPhoto(photo);
        activity.setMale(true);
        // Five face points on the 100x100 photo, handed over before the fragment is attached so it
        // can read them on creation.
        activity.setFacePoints(new FacePoints(new Point(30, 40), new Point(10, 45), new Point(70, 40), new Point(90, 45), new Point(50, 75)));
        editor = new EditorFragment();
        activity.setEditFragment(editor);
        // commitNow attaches the fragment synchronously, so its views and renderer exist before
        // the first frame is drawn.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, editor).commitNow();
        frame();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void frame() {
        // Draws one W by H frame through the proxy, then runs whatever the frame posted to the
        // main thread.
        editor.getRenderer().render(activity, gl, W, H);
        idle();
    }

    /** Keeps drawing frames, as the GL thread would, until the condition holds. */
    private void drawUntil(BooleanSupplier done) throws InterruptedException {
        // Checks the condition before each frame, draws every 20 ms and fails after ten seconds.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            frame();
        }
    }

    /**
     * The strip must hold exactly one tile per array entry, in order, each tile's effect having
     * the named class.
     */
    private static void assertStripHolds(EffectsHorizontalScrollView strip, String[] classes) {
        LinearLayout row = strip.getContainer();
        assertEquals(classes.length, row.getChildCount());
        for (int i = 0; i < classes.length; i++) {
            assertEquals(classes[i], ((EffectView) row.getChildAt(i)).getEffect().getClass().getName());
        }
    }

    /**
     * Clicks the overlay of the first tile whose effect is an instance of type (a subclass matches
     * too), then idles; fails if no tile matches.
     */
    private void tap(EffectsHorizontalScrollView strip, Class<? extends Effect> type) {
        LinearLayout row = strip.getContainer();
        for (int i = 0; i < row.getChildCount(); i++) {
            EffectView tile = (EffectView) row.getChildAt(i);
            if (type.isInstance(tile.getEffect())) {
                tile.findViewById(R.id.overlay).performClick();
                idle();
                return;
            }
        }
        fail("no " + type.getSimpleName() + " tile");
    }

    private static Bitmap decode(String path) throws IOException {
        byte[] jpeg = Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    private Effect savedEffect() {
        // Reads back the effect file the editor keeps in the working image folder.
        return EffectFile.load(ImageStorage.getWorkingImageDir() + "/effect").effect;
    }

    private int beardStyle() {
        // Reads detail-mode slot 6 of the engine's library, the value the beard assertions compare
        // with model constants.
        return editor.getRenderer().getEngine().getLib().getDetailMode(6);
    }

    @Test
    public void opensOnPhotoWithBothStripsFromTheArrays() {
        openOnPhoto();
        assertStripHolds(editor.effectsScrollView, app.getResources().getStringArray(R.array.effects));
        // The editor shows the unedited photo as the original image's bitmap.
        assertEquals(activity.getPhoto(), ((BitmapDrawable) editor.originalImage.getDrawable()).getBitmap());

        View original = activity.findViewById(R.id.btnorignal);
        // Holding the original button shows the untouched photo, and releasing hides it again.
        original.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, editor.originalImage.getVisibility());
        original.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, editor.originalImage.getVisibility());

        // Picking a main effect with details opens the detail strip, filled from that effect's own
        // array.
        tap(editor.effectsScrollView, Beard.class);
        assertEquals(View.VISIBLE, editor.detailScrollView.getVisibility());
        assertStripHolds(editor.detailScrollView, app.getResources().getStringArray(R.array.effectify_beard_effects));
    }

    @Test
    public void freeMainAndDetailTapsChangeTheModelAndTheEffectFile() {
        openOnPhoto();
        tap(editor.effectsScrollView, Beard.class);
        // Tapping the main beard tile sets slot 6 to BEARD_CLAUS minus 600; choosing Balbo sets it
        // to BEARD_BALBO minus 600.
        assertEquals(EffectifyModel.BEARD_CLAUS - 600, beardStyle());

        tap(editor.detailScrollView, Beard_Balbo.class);
        assertEquals(EffectifyModel.BEARD_BALBO - 600, beardStyle());
        assertTrue(editor.getRenderer().getEffect() instanceof Beard_Balbo);
        assertTrue(savedEffect() instanceof Beard_Balbo);

        // Tapping the already chosen detail again sets the slot back to 0.
        tap(editor.detailScrollView, Beard_Balbo.class);
        assertEquals(0, beardStyle());
    }

    @Test
    public void sketchOverARobotKeepsTheRobotsStyle() {
        openOnPhoto();
        // Robot3 is chosen, then Sketch, then Robot again; slot 15 must still hold ROBOT3 minus
        // 1100, so Sketch did not reset the robot style.
        tap(editor.effectsScrollView, Robot.class);
        tap(editor.detailScrollView, Robot3.class);
        tap(editor.effectsScrollView, Sketch.class);
        tap(editor.effectsScrollView, Robot.class);
        assertEquals(EffectifyModel.ROBOT3 - 1100, editor.getRenderer().getEngine().getLib().getDetailMode(15));
    }

    @Test
    public void lockedEffectOpensTheRewardDialogAndChangesNothing() {
        openOnPhoto();
        tap(editor.effectsScrollView, Beard.class);
        // A locked detail opens a dialog with a btn_show button and leaves the model, the renderer
        // and the effect file unchanged.
        tap(editor.detailScrollView, Beard_Anchor.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_show));
        assertEquals(EffectifyModel.BEARD_CLAUS - 600, beardStyle());
        assertFalse(editor.getRenderer().getEffect() instanceof Beard_Anchor);
        assertFalse(savedEffect() instanceof Beard_Anchor);
    }

    @Test
    public void editModeEntersAndApplyLeavesIt() throws Exception {
        openOnPhoto();
        View controls = activity.findViewById(R.id.edit_control_view);
        View messenger = activity.findViewById(R.id.messengerLayout);
        // Saved so the test can check that leaving edit mode restores the messenger layout's
        // earlier visibility.
        int messengerBefore = messenger.getVisibility();

        tap(editor.effectsScrollView, Edit.class);
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(View.GONE, messenger.getVisibility());

        // The face point file is removed first, so its reappearance with content proves that apply
        // wrote it again.
        File points = new File(ImageStorage.getWorkingImageDir(), "FaceCoordinates.txt");
        assertTrue(points.delete());
        activity.findViewById(R.id.edit_apply_button).performClick();
        // Leaving edit mode completes only once frames are drawn, so the test renders until the
        // controls hide.
        drawUntil(() -> controls.getVisibility() != View.VISIBLE);
        assertTrue(points.length() > 0);
        assertEquals(messengerBefore, messenger.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbarLoadFace).getVisibility());
    }

    @Test
    public void saveWritesTheFrameAsJpegStoresTheWorkingCopyAndFinishes() throws Exception {
        openOnPhoto();
        // Saving reads the frame back through GL, so frames are drawn until the activity finishes.
        activity.findViewById(R.id.buttonSave).performClick();
        drawUntil(activity::isFinishing);

        File jpeg = new File(AppUtils.imageUri);
        // The JPEG is written to a folder named after the app's name string in external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)), jpeg.getParentFile());
        Bitmap saved = decode(jpeg.getPath());
        assertEquals(W, saved.getWidth());
        int pixel = saved.getPixel(W / 2, H / 2);
        // The read-back red survives JPEG compression, so thresholds are used instead of an exact
        // colour.
        assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) < 60);

        // Exactly one stored image folder exists, holding the effect file and the face point file;
        // createNewImage must then return a folder that exists.
        File[] stored = ImageStorage.listImageFiles();
        assertEquals(1, stored.length);
        assertTrue(new File(stored[0], "effect").isFile());
        assertTrue(new File(stored[0], "FaceCoordinates.txt").isFile());
        assertTrue(new File(ImageStorage.createNewImage()).isDirectory());
    }

    @Test
    public void shareOpensShareActivityOnTheSavedFrame() throws Exception {
        openOnPhoto();
        activity.findViewById(R.id.messengerLayout).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity below
        // still returns it.
        drawUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        // The image the share screen will open must decode as a valid image.
        assertNotNull(decode(AppUtils.imageUri));
    }

    @Test
    public void deleteRemovesTheReopenedImage() {
        File stored = new File(ImageStorage.getImagesDir(), "2024-01-02_03-04-05_06");
        stored.mkdirs();
        // Builds a stored image folder whose effect file holds Beard_Balbo, the effect the
        // reopened editor must restore.
        new EffectFile(new Beard_Balbo(), true).save(stored + "/effect");

        activity = Robolectric.buildActivity(NewPhotoActivity.class,
                new Intent(app, NewPhotoActivity.class).putExtra("load_image", stored.getPath())).setup().get();
        assertTrue(activity.editFragment.getRenderer().getEffect() instanceof Beard_Balbo);

        // Delete asks for confirmation first; the positive button removes the folder and finishes
        // the activity.
        activity.findViewById(R.id.buttonDelete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(stored.exists());
        assertTrue(activity.isFinishing());
    }
}
