/*
 * Tests the saved-creations screen and the share screen it opens, under Robolectric with native
 * graphics so real JPEG files can be written and read. Each test writes image files into the
 * external creation folder and drives the activities through their views. The static
 * AppUtils.imageUri carries the chosen file path from the creations list, or from the share()
 * helper, into ShareActivity. The PhoneScanner shadow answers every media scan at once with the
 * SCANNED content Uri, so the share tests can check that this Uri, not the file path, goes into
 * outgoing intents.
 */
package ly.apptnew.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ndroid.apps.photoeditor.facechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import ly.apptnew.gallery.ShareActivity;
import ly.apptnew.newphoto.AppUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CreationsTest.PhoneScanner.class)
public class CreationsTest {
    /**
     * Content Uri that every scan reports; the share tests compare intent streams against it to
     * prove the scan result is what gets sent.
     */
    static final Uri SCANNED = Uri.parse("content://media/external/images/media/7");

    /** Answers a scan as the phone's media scanner does: with the file's content Uri. */
    @Implements(MediaScannerConnection.class)
    public static class PhoneScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Reports only the first path, and does so synchronously inside scanFile, so the
            // caller's completion code runs before the click that started the scan returns.
            callback.onScanCompleted(paths[0], SCANNED);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes an 8x8 JPEG named name into the creation folder and sets its modified time, which the
     * creations screen uses to order files and group them into rows.
     */
    private File save(String name, long modified) throws IOException {
        // Storage permissions are granted here so any activity that checks them before reading or
        // writing the folder goes ahead.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(Environment.getExternalStorageDirectory(), AppUtils.creationFolder);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // NATIVE graphics mode makes compress emit real JPEG bytes, so the activities can
            // decode the file like a real photo.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The timestamp is set after the stream closes, because writing the file would otherwise
        // replace it with the current time.
        file.setLastModified(modified);
        return file;
    }

    /**
     * Returns the first card in the horizontal list held by day row number row of the vertical
     * list.
     */
    private static View card(RecyclerView rows, int row) {
        return ((RecyclerView) rows.getChildAt(row).findViewById(R.id.rv_horizontal_timeline)).getChildAt(0);
    }

    @Test
    public void creationsShowDayRowsNewestFirstAndTapOpensShare() throws IOException {
        // second.jpg and morning.jpg are one hour apart and two days after first.jpg, so the test
        // expects two rows, with the later pair in the first row.
        long noon = 1_700_049_600_000L, day = TimeUnit.DAYS.toMillis(1);
        File newer = save("second.jpg", noon + 2 * day);
        save("first.jpg", noon);
        save("morning.jpg", noon + 2 * day - TimeUnit.HOURS.toMillis(1));
        // A non-image file in the same folder must be skipped: only two rows appear, and the first
        // holds two cards.
        Files.write(new File(newer.getParentFile(), "notes.txt").toPath(), "notes".getBytes());
        Creation_Activity activity = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        // Runs work the activity posted to the main looper so the lists are filled before their
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.findViewById(R.id.rv_vertical_timeline);

        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        assertEquals(2, rows.getChildCount());
        assertEquals(2, ((RecyclerView) rows.getChildAt(0).findViewById(R.id.rv_horizontal_timeline)).getAdapter().getItemCount());
        // The newest file leads the first row, so ordering holds inside a row as well as between
        // rows.
        assertEquals("second.jpg", ((TextView) card(rows, 0).findViewById(R.id.tv_timeline_horizontal_card_name)).getText().toString());
        assertEquals("first.jpg", ((TextView) card(rows, 1).findViewById(R.id.tv_timeline_horizontal_card_name)).getText().toString());

        // Tapping a card must start ShareActivity and leave the card's file path in the static
        // AppUtils.imageUri for that screen to read.
        card(rows, 0).findViewById(R.id.timeline_obj_cardview).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(newer.getPath(), AppUtils.imageUri);
    }

    @Test
    public void noCreationsShowEmptyView() {
        // Nothing is saved in this test, so the empty view shows and the day-row adapter holds
        // zero rows.
        Creation_Activity activity = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_vertical_timeline)).getAdapter().getItemCount());
    }

    private ShareActivity share() throws IOException {
        // ShareActivity reads its image from AppUtils.imageUri, so the path must be set before the
        // activity is built.
        AppUtils.imageUri = save("face.jpg", System.currentTimeMillis()).getPath();
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    @Test
    public void shareSendsScannedImageToChooserOrInstalledApp() throws IOException {
        // Installs a package under the name the share_whatsapp button targets, so the package
        // manager reports it as present.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        ShareActivity activity = share();

        activity.findViewById(R.id.share_more).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share_more button wraps an ACTION_SEND intent in a chooser; its stream must be the
        // scanned content Uri.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SCANNED, send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.share_whatsapp).performClick();
        send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // With the package installed, this button sends directly to that package instead of
        // through a chooser.
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(SCANNED, send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.share_facebook).performClick();
        // No package for this button is installed, so it only shows the not-installed toast.
        assertEquals("Facebook Not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesFileAndReturnsToCreations() throws IOException {
        // The app's own root folder lies outside Robolectric's scoped-storage media fake, so the
        // resolver takes the row delete itself, as the phone's provider does.
        ShadowContentResolver.registerProviderInternal("media", null);
        ShareActivity activity = share();
        File file = new File(AppUtils.imageUri);
        activity.findViewById(R.id.share_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_deleteNow).performClick();

        assertFalse(file.exists());
        // The media delete is keyed by the canonical file path, passed as the first selection
        // argument of the first recorded delete.
        assertEquals(file.getCanonicalPath(), shadowOf(activity.getContentResolver()).getDeleteStatements().get(0).getSelectionArgs()[0]);
        assertEquals(Creation_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After deleting, the screen returns to the creations list and finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingShareBeforeTheRatePromptShowsNone() throws IOException {
        AppUtils.imageUri = save("face.jpg", System.currentTimeMillis()).getPath();
        ActivityController<ShareActivity> share = Robolectric.buildActivity(ShareActivity.class).setup();
        // Leaving through back and then destroying must cancel the delayed rate prompt; idling 500
        // ms afterwards still shows no dialog.
        share.get().onBackPressed();
        share.pause().stop().destroy();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateNowOpensStorePage() throws IOException {
        ShareActivity activity = share();
        // Within 500 ms of opening, the share screen shows the rate dialog; tv_rateNow must open
        // the store page for this app's own package.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_rateNow).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), store.getData());
    }
}
