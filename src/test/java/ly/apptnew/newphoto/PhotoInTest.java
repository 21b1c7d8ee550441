/*
 * Drives NewPhotoActivity under Robolectric through its gallery, face, album, camera and picker
 * entries, then checks which fragment sits in android.R.id.content and how the bitmap from
 * getPhoto() is turned. Each test writes PNG photos with photo(), which also inserts a row into
 * MediaProvider, an in-memory image table at the media store's authority whose row uris open those
 * files. Scanner replaces MediaScannerConnection.scanFile: it finds or adds the row for a path and
 * posts the callback with its uri to the main looper, so such results arrive only when a test
 * idles that looper. Mode and selection go into AppUtils static fields before each activity is
 * built.
 */
package ly.apptnew.newphoto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore.Images.Media;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ndroid.apps.photoeditor.facechanger.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;

import ly.apptnew.FlavorResolver;
import ly.apptnew.albums.AlbumAdapter;
import ly.apptnew.albums.GalleryPhotoFragment;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Native graphics mode makes Bitmap, Canvas and compress produce real pixels, which the colour
 * checks read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoInTest.Scanner.class)
public class PhotoInTest {
    /**
     * The camera test grants these only after the activity was built, so its request is still
     * recorded as the last one.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        // Uses the authority of Media.EXTERNAL_CONTENT_URI, so media store queries, inserts and
        // stream opens reach a fresh in-memory table in each test.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // AsyncTask background work then runs on the calling thread, so idling the main looper is
        // enough to finish it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FlavorResolver.enabled = false;
        FlavorResolver.ready = true;
    }

    @Test
    public void galleryListsAlbumsSwitchesAndOpensTappedPhotoRotated() {
        String camera = photo("Camera", 1, 90);
        String friends = photo("Friends", 2, 0);
        AppUtils.selectedMode = "gallery";
        NewPhotoActivity activity = Robolectric.setupActivity(NewPhotoActivity.class);
        shadowOf(getMainLooper()).idle();
        RecyclerView albums = activity.findViewById(R.id.folder_recview);
        GridView grid = activity.findViewById(R.id.gridView);
        // Buckets 1 and 2 give two albums; the grid starts on the first, whose only photo is the
        // Camera one.
        assertEquals(2, albums.getAdapter().getItemCount());
        assertEquals(camera, grid.getAdapter().getItem(0));

        // The second card switches the grid to Friends; the first switches it back before the tap
        // on the Camera photo.
        album(albums, 1).performClick();
        assertEquals(friends, grid.getAdapter().getItem(0));
        album(albums, 0).performClick();
        grid.performItemClick(grid, 0, 0);
        shadowOf(getMainLooper()).idle();

        assertTrue(shown(activity) instanceof EyesAndMouthFragment);
        assertTurnedUpright(activity.getPhoto());
    }

    @Test
    public void faceModeOpensTheSelectedPhotoRotated() {
        String path = photo("Camera", 1, 90);
        AppUtils.selectedMode = "face";
        AppUtils.selectedUri = Scanner.find(RuntimeEnvironment.getApplication(), path);
        NewPhotoActivity activity = Robolectric.setupActivity(NewPhotoActivity.class);
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof EyesAndMouthFragment);
        assertTurnedUpright(activity.getPhoto());
    }

    @Test
    public void albumPhotosShowUnderTheirTitleAndTappedOneOpensRotated() {
        String plain = photo("Friends", 2, 0);
        String turned = photo("Friends", 3, 90);
        // Same album, but bucket numbers 2 and 3 make two files; grid position 1 is expected to be
        // the one stored with orientation 90.
        AppUtils.selectedItems = new ArrayList<>(Arrays.asList(plain, turned));
        AppUtils.lastPath = "Friends";
        AppUtils.selectedMode = "";
        NewPhotoActivity activity = Robolectric.setupActivity(NewPhotoActivity.class);
        // commitNow builds the fragment's views at once, so they can be looked up on the next
        // lines.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new GalleryPhotoFragment()).commitNow();
        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals("Friends", ((TextView) activity.findViewById(R.id.titlename)).getText().toString());
        assertEquals(2, grid.getAdapter().getCount());

        grid.performItemClick(grid, 1, 1);
        shadowOf(getMainLooper()).idle();

        assertTrue(shown(activity) instanceof EyesAndMouthFragment);
        assertTurnedUpright(activity.getPhoto());
    }

    @Test
    public void cameraAsksForPermissionsThenItsPhotoOpensEyesAndMouth() {
        AppUtils.selectedMode = "camera";
        NewPhotoActivity activity = Robolectric.setupActivity(NewPhotoActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // new int[n] is all zeros, and zero is PERMISSION_GRANTED, so every permission asked for
        // reads as granted, matching the grant just made.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        shadowOf(getMainLooper()).idle();

        activity.findViewById(R.id.record_button).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(shown(activity) instanceof EyesAndMouthFragment);
        assertEquals(512, activity.getPhoto().getWidth());
    }

    @Test
    public void pickerResultOpensEyesAndMouthRotated() {
        NewPhotoActivity activity = eyesAndMouthFromPicker();
        assertTrue(shown(activity) instanceof EyesAndMouthFragment);
        assertTurnedUpright(activity.getPhoto());
    }

    @Test
    public void noFaceTryAnywayGoesOnToTheEditor() {
        NewPhotoActivity activity = eyesAndMouthFromPicker();
        // If no alert dialog had been shown, getLatestAlertDialog gives null and this line fails.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof EditorFragment);
    }

    @Test
    public void noFaceCancelGoesBack() {
        NewPhotoActivity activity = eyesAndMouthFromPicker();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof CameraFragment);
    }

    @Test
    public void pickedPhotoWithNoMediaRowOpensUnturned() {
        // The picked uri is a file uri rather than the row's content uri, so the photo is expected
        // unturned: red stays on the left, where (20, 100) lies.
        NewPhotoActivity activity = eyesAndMouthFromPicker(Uri.fromFile(new File(photo("Camera", 1, 90))));
        assertEquals(512, activity.getPhoto().getWidth());
        assertEquals(Color.RED, activity.getPhoto().getPixel(20, 100));
    }

    private NewPhotoActivity eyesAndMouthFromPicker() {
        return eyesAndMouthFromPicker(Scanner.find(RuntimeEnvironment.getApplication(), photo("Camera", 1, 90)));
    }

    /** Camera mode with permissions held; its gallery button asks the picker, which answers with the given photo. */
    private NewPhotoActivity eyesAndMouthFromPicker(Uri picked) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        AppUtils.selectedMode = "camera";
        NewPhotoActivity activity = Robolectric.setupActivity(NewPhotoActivity.class);
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.btn_gallery2).performClick();
        // receiveResult must get this same intent, since Robolectric finds the request code by it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static android.view.View album(RecyclerView albums, int position) {
        // findViewHolderForAdapterPosition gives null for a position not laid out, so this works
        // only after layout.
        return ((AlbumAdapter.AlbumViewHolder) albums.findViewHolderForAdapterPosition(position)).card;
    }

    private static Fragment shown(NewPhotoActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The photo was stored red on the left, blue on the right, with orientation 90: upright, red is on top. */
    private static void assertTurnedUpright(Bitmap photo) {
        // Turned upright, the stored left half becomes the top half: a point near the top edge
        // reads red and one at y 490 blue, which needs the turned photo to be over 490 pixels
        // tall.
        assertEquals(Color.RED, photo.getPixel(100, 20));
        assertEquals(Color.BLUE, photo.getPixel(100, 490));
    }

    /** Writes a 600x400 photo, red left and blue right, into an album of the media store. */
    private static String photo(String album, long bucket, int orientation) {
        // The file name is the bucket number, so a repeated album and bucket rewrites one file but
        // adds a second row.
        File file = new File(Environment.getExternalStorageDirectory(), album + "/" + bucket + ".png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        // The second fill covers only x 300 to 600, leaving the left half red.
        canvas.clipRect(300, 0, 600, 400);
        canvas.drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the exact colours read back later; the quality argument is
            // ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ContentValues row = new ContentValues();
        row.put(Media.DATA, file.getPath());
        row.put(Media.BUCKET_ID, bucket);
        row.put(Media.BUCKET_DISPLAY_NAME, album);
        row.put(Media.DATE_TAKEN, System.currentTimeMillis());
        row.put(Media.ORIENTATION, orientation);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, row);
        return file.getPath();
    }

    /** The phone's media store of images. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Column names are the media store's, so callers' Media constants match; orientation
            // defaults to 0 for rows that give none, such as Scanner's.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id INTEGER,"
                    + " bucket_display_name TEXT, datetaken INTEGER, orientation INTEGER DEFAULT 0)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.getPathSegments().size() > 3) {
                selection = "_id = ?";
                args = new String[]{uri.getLastPathSegment()};
            }
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        /** Each row's file is opened by its uri. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri row = ContentUris.withAppendedId(uri, db.insert("images", null, values));
            String path = values.getAsString(Media.DATA);
            // Each open of the row uri gets a new stream on the path taken at insert; a missing
            // file fails only then, as an UncheckedIOException.
            shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(row, () -> {
                try {
                    return new FileInputStream(path);
                } catch (FileNotFoundException e) {
                    throw new UncheckedIOException(e);
                }
            });
            return row;
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone's media scanner: adds a new file to the media store and later answers with its content uri. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                Uri uri = find(context, path);
                if (uri == null) {
                    ContentValues row = new ContentValues();
                    row.put(Media.DATA, path);
                    // Scanned rows get only a path and the parent folder's name, such as Camera
                    // for .../Camera/1.png: no bucket id, and orientation 0.
                    row.put(Media.BUCKET_DISPLAY_NAME, new File(path).getParentFile().getName());
                    uri = context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, row);
                }
                Uri scanned = uri;
                // The callback runs when the main looper is idled, with the row's content uri;
                // scanned is an effectively final copy of uri, which the lambda needs.
                new Handler(getMainLooper()).post(() -> callback.onScanCompleted(path, scanned));
            }
        }

        static Uri find(Context context, String path) {
            try (Cursor row = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                    new String[]{Media._ID}, Media.DATA + " = ?", new String[]{path}, null)) {
                // The item uri of the first row whose _data equals the path exactly, or null when
                // none does.
                return row.moveToFirst() ? ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, row.getLong(0)) : null;
            }
        }
    }
}
