/*
 * Shows the device's images grouped by folder, with a native ad above them. onCreateView wires the
 * views, starts an ad load and runs LoadFoldersTask, which calls queryFolders off the main thread
 * to build one FolderItem per bucket. Picking a folder, or the first folder by default, fills the
 * grid through showFolderImages from the shared AppUtils.selectedItems list. Tapping an image
 * makes ImageClickListener scan the file. ScanCompletedListener then decodes a thumbnail, rotates
 * it by the stored orientation and passes it to openEditor, which swaps the content for the editor
 * fragment. The helper classes in this package read and write the package-private fields directly.
 */
package ly.apptnew.albums;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ndroid.apps.photoeditor.facechanger.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ly.apptnew.ApptlyApplication;
import ly.apptnew.FlavorResolver;
import ly.apptnew.gallery.DateFormatter;
import ly.apptnew.home.PrefsHelper;
import ly.apptnew.image.ThumbnailDecoder;
import ly.apptnew.newphoto.AppUtils;
import ly.apptnew.newphoto.CameraFragment;
import ly.apptnew.newphoto.EyesAndMouthFragment;
import ly.apptnew.newphoto.NewPhotoActivity;

public class GalleryFragment extends Fragment {
    /**
     * Horizontal album strip; LoadFoldersTask sets its adapter once the folders are loaded.
     */
    RecyclerView folderList;
    private GridView imageGrid;
    /**
     * Null until LoadFoldersTask finishes. FolderSelectListener indexes it by the clicked album
     * position, so it must stay in the order the adapter shows.
     */
    ArrayList<FolderItem> folders;

    /**
     * Shown in onPreExecute and hidden again only when loading ends with the fragment still
     * attached.
     */
    View progressBar;
    private LinearLayout nativeAdContainer;
    private PrefsHelper prefsHelper;
    private LinearLayout backButton;
    /**
     * Set by ImageClickListener to the tapped image just before the media scan starts.
     */
    File selectedFile;
    AlbumAdapter folderAdapter;
    /**
     * Replaced by a freshly inflated view each time an ad loads.
     */
    UnifiedNativeAdView nativeAdView;


    /**
     * Returns the stored orientation for the Uri. Returns 0, no turn, when the cursor is null or
     * does not hold exactly one row.
     */
    private static int readOrientation(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        if ((cursor != null) && (cursor.getCount() == 1)) {
            cursor.moveToFirst();
            int orientation = cursor.getInt(0);
            cursor.close();
            return orientation;
        }
        // The one-row path has already closed its cursor, so this covers only the fallback cases.
        if (cursor != null) cursor.close();
        return 0;
    }

    /**
     * Passes the bitmap to the host activity, which must be a NewPhotoActivity, and then opens the
     * editor. A failed cast or transaction is caught, logged and reported to the user as a toast,
     * and the gallery stays on screen.
     */
    private void openEditor(Bitmap bitmap) {
        try {

            FlavorResolver.enabled = false;
            ((NewPhotoActivity) getActivity()).setPhoto(bitmap);
            // Replacing android.R.id.content covers the whole screen. Adding to the back stack
            // means Back pops the editor and returns to this gallery.
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new EyesAndMouthFragment())
                    .addToBackStack(GalleryPhotoFragment.class.getName())
                    .commit();
        } catch (Exception e) {
            Log.e("kiro", "aaaaaaa " + e.getMessage());
            Toast.makeText(getContext(), "Something went wrong, Please try again", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Loaded ads go to NativeAdLoadedListener, which fills the given container. Ad events go to
     * NativeAdEventListener. The request uses AppUtils.nativeAdId.
     */
    private void loadNativeAd(final LinearLayout container) {


        // The loader is built with the application context rather than this fragment's activity.
        AdLoader.Builder builder = new AdLoader.Builder(ApptlyApplication.getAppContext(), AppUtils.nativeAdId);
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this,container));


        builder.withAdListener(new NativeAdEventListener(this));
        AdLoader adLoader = builder.build();
        AdRequest adRequest =new AdRequest.Builder().build();
        // Loading is asynchronous; the container keeps its laid-out content until
        // NativeAdLoadedListener fills it.
        adLoader.loadAd(adRequest);


    }


    /**
     * Static so NativeAdLoadedListener can call it. Every asset view must be assigned and filled
     * before the setNativeAd call at the end.
     */
    static void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();
        // VideoCallback only passes the video-end event on to the default handling.
        videoController.setVideoLifecycleCallbacks(new VideoCallback());
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Video ads get the MediaView and hide the plain image; other ads show their first image
        // and hide the MediaView, so only one of the two is ever visible.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAd.getImages();
            try {
                // An ad with no images throws here; the exception is swallowed and the image view
                // stays empty.
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception e) {

            }
        }


        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        // A missing icon keeps its space (INVISIBLE), while a missing price or store below
        // collapses (GONE).
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);


            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);


            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);


    }

    /**
     * Builds a new adapter on every call, so the grid reflects whatever list
     * AppUtils.selectedItems holds right now. With no selection the grid is left as it was. It
     * touches views, so it must run on the main thread, as onPostExecute and the album click do.
     */
    final void showFolderImages() {
        if (AppUtils.selectedItems != null) {

            GalleryImageAdapter adapter = new GalleryImageAdapter(getActivity(), AppUtils.selectedItems);
            imageGrid.setAdapter(adapter);
            // ImageClickListener reads the tapped path from the same shared list by position, so
            // that list must not change between showing the grid and a tap.
            imageGrid.setOnItemClickListener(new ImageClickListener(this));
        }
    }


    /**
     * Groups the images of the external media store by bucket.
     *
     * @return folder ArrayList with Data Model Folder
     */
    public ArrayList<FolderItem> queryFolders() {

        // Keyed by bucket id, so rows from one bucket merge into a single FolderItem. A HashMap
        // keeps no order, so the result's folder order need not match the query's row order.
        Map<Long, FolderItem> albumSet = new HashMap<>();

        Cursor cursor = null;

        try {

            String[] projection = {

                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN

            };


            String selection = "";

            cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null,
                    "");


            if (cursor != null) {
                // An empty result leaves the map empty, so the method returns an empty list rather
                // than null.
                if (cursor.moveToFirst()) {

                    String albumName;
                    String imagePath;
                    long albumDate;
                    long albumId;

                    // Column indexes are looked up once, before the loop, and reused for every
                    // row.
                    int albumNameColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int imageDateColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                    int imagePathColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);


                    do {

                        albumName = cursor.getString(albumNameColumn);
                        albumDate = cursor.getLong(imageDateColumn);
                        imagePath = cursor.getString(imagePathColumn);
                        albumId = cursor.getLong(bucketIdColumn);


                        FolderItem folder = albumSet.get(albumId);
                        // The first row seen for a bucket sets its name and date label; later rows
                        // only add their paths. Example: rows (bucket 7, a.jpg), (bucket 9,
                        // b.jpg), (bucket 7, c.jpg) give two folders, with bucket 7 holding
                        // [a.jpg, c.jpg] and dated from the a.jpg row.
                        if (folder == null) {

                            folder = new FolderItem(albumId, albumName);
                            folder.setDateLabel(DateFormatter.format(new Date(albumDate)));
                            folder.getPaths().add(imagePath);
                            albumSet.put(albumId, folder);
                        } else {

                            folder.getPaths().add(imagePath);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {
            // A failure while querying is only printed. Buckets gathered before it are still
            // returned, so the result can be partial.
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                // Runs on success and on failure, so the cursor is closed on every path.
                cursor.close();
            }
        }

        // The map's values are copied into a new ArrayList, which LoadFoldersTask and AlbumAdapter
        // then use.
        Collection<FolderItem> folders = albumSet.values();

        ArrayList<FolderItem> folderList = new ArrayList<>();
        folderList.addAll(folders);

        return folderList;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        this.prefsHelper = new PrefsHelper(getContext());

        folderList = view.findViewById(R.id.folder_recview);

        // Folders scroll left to right, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        folderList.setLayoutManager(linearLayoutManager);
        imageGrid = view.findViewById(R.id.gridView);
        progressBar = view.findViewById(R.id.progressBar);
        nativeAdContainer = view.findViewById(R.id.native_ad1);
        // The ad request starts before the folders load and does not wait for them.
        loadNativeAd(nativeAdContainer);

        backButton = view.findViewById(R.id.btnback);
        // The back button goes through the activity's own back handling, so it pops the back stack
        // just like the system Back key.
        backButton.setOnClickListener(new BackClickListener(this));

        // Using the thread pool executor lets the query run alongside other AsyncTasks instead of
        // queuing behind them on the default serial executor.
        new LoadFoldersTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }

    /**
     * Non-static inner class so it can reach getActivity, readOrientation and openEditor of the
     * enclosing fragment; ImageClickListener creates it with fragment.new.
     */
    class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        ScanCompletedListener() {
        }

        /**
         * Order: read bytes, build a thumbnail, read orientation from the same Uri, rotate, open
         * the editor. Any failure is only logged and the editor does not open.
         */
        public void onScanCompleted(String path, Uri uri) {
            try {
                Log.e("kiro","Clicked1");

                // Reads through the content Uri reported by the scan, not through the file path
                // that was scanned.
                InputStream cleanImageInputStream = ((NewPhotoActivity) getActivity()).getContentResolver().openInputStream(
                        uri);
                byte[] imageBytes = ThumbnailDecoder.readStream(cleanImageInputStream);


                Bitmap bitmap = ThumbnailDecoder.createThumbnail(imageBytes);
                // The orientation is taken from the media-store row for the same Uri, not from the
                // decoded bytes.
                int orientation = readOrientation(getActivity(), uri);
                Bitmap rotated = CameraFragment.rotateBitmap(bitmap, orientation);
                openEditor(rotated);
            } catch (Exception e) {
                Log.e("kiro","bitmap error"+e.getMessage());

            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
