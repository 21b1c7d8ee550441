/*
 * Shows the photos of one album in a grid and opens the editor for the one tapped. onCreateView
 * takes the paths and title from AppUtils.selectedItems and AppUtils.lastPath, wires the grid to
 * AlbumItemClickListener, and adds a banner ad when online. A tap stores the path and starts a
 * media scan. ScanCompletedHandler then reads the returned content URI into a thumbnail and turns
 * it by its MediaStore orientation. It hands the result to openEditor, which gives it to
 * NewPhotoActivity and swaps in EyesAndMouthFragment.
 */
package ly.apptnew.albums;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ndroid.apps.photoeditor.facechanger.R;

import java.io.File;
import java.util.ArrayList;

import ly.apptnew.FlavorResolver;
import ly.apptnew.image.ThumbnailDecoder;
import ly.apptnew.newphoto.AppUtils;
import ly.apptnew.newphoto.CameraFragment;
import ly.apptnew.newphoto.EyesAndMouthFragment;
import ly.apptnew.newphoto.NewPhotoActivity;

public class GalleryPhotoFragment extends Fragment {
    private LinearLayout topBar;
    private LinearLayout backButtonLayout;
    private LinearLayout bannerAdLayout;
    private GridView photoGrid;
    private TextView titleView;

    /**
     * Same list object as AppUtils.selectedItems; it stays null when that was null, and then no
     * item listener is set.
     */
    ArrayList<String> photoPaths;
    /**
     * Set by AlbumItemClickListener before each scan.
     */
    File selectedFile;
    private void openEditor(Bitmap bitmap) {
        try {
            // Set to false before the activity cast, so it stays false even if the steps below
            // fail.
            FlavorResolver.enabled = false;
            ((NewPhotoActivity)getActivity()).setPhoto(bitmap);
            // The back stack entry lets the back button return from the editor to this grid.
            getFragmentManager().beginTransaction().
                  replace(android.R.id.content, new EyesAndMouthFragment()).
                  addToBackStack(GalleryPhotoFragment.class.getName()).
                  commit();
        } catch (Exception e) {
            // Any failure, such as the activity not being a NewPhotoActivity, ends in a toast and
            // leaves the grid shown.
            Log.e("akki", "aaaaaaa "+e.getMessage());
            Toast.makeText(getContext(), "Something went wrong, Please try again", Toast.LENGTH_LONG).show();
        }

    }


    class ScanCompletedHandler implements MediaScannerConnection.OnScanCompletedListener {

        @Override // android.media.MediaScannerConnection.OnScanCompletedListener
        public void onScanCompleted(String path, Uri uri) {
            try {
                Log.e("akki", "Clicked1");
                // The scanned file's content URI is opened and passed through ThumbnailDecoder
                // before the turn.
                Bitmap bitmap = ThumbnailDecoder.createThumbnail(ThumbnailDecoder.readStream(((NewPhotoActivity)getActivity()).getContentResolver().openInputStream(uri)));
                openEditor(CameraFragment.rotateBitmap(bitmap, readOrientation(getActivity(), uri)));
            } catch (Exception e) {
                // A failure is only logged, so the tap then does nothing visible.
                Log.e("akki", "bitmap error"+e.getMessage());

            }
        }
    }

    // Reads the MediaStore orientation of the image, or 0, no turn, if it is not found.
    private static int readOrientation(Context context, Uri uri) {
        // Zero or several matching rows also yield 0.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"orientation"}, null, null, null);
        // The cursor is closed on both return paths.
        if (cursor != null && cursor.getCount() == 1) {
            cursor.moveToFirst();
            int orientation = cursor.getInt(0);
            cursor.close();
            return orientation;
        }
        if (cursor != null) cursor.close();
        return 0;
    }

    private void setTitleText(String title) {
        titleView.setText(title);
    }

    private void loadBannerAd() {
        // When offline, no AdView is made and the banner area stays empty.
        if (AppUtils.isOnline(getContext())) {
            AdView adView = new AdView(getContext());
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(AppUtils.bannerAdId);
            bannerAdLayout.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_select_gallery_photo, viewGroup, false);
        bannerAdLayout = view.findViewById(R.id.banner_ad);
        // Called only after bannerAdLayout is found, since the ad view is added to it.
        loadBannerAd();
        photoGrid = view.findViewById(R.id.gridView);
        titleView = view.findViewById(R.id.titlename);
        backButtonLayout = view.findViewById(R.id.btnback);
        backButtonLayout.setOnClickListener(new BackButtonListener(this));
        // Same view as backButtonLayout; both are found by R.id.btnback.
        topBar = view.findViewById(R.id.btnback);
        String title = getString(R.string.album_image);
        ArrayList<String> arrayList = AppUtils.selectedItems;
        if (arrayList != null) {
            photoPaths = arrayList;
            // The title comes from AppUtils.lastPath only when a list is present; otherwise the
            // album_image string stays.
            title = AppUtils.lastPath;
            if (photoPaths != null) {
                GalleryImageAdapter galleryImageAdapter = new GalleryImageAdapter(getActivity(), photoPaths);
                photoGrid.setAdapter(galleryImageAdapter);
                photoGrid.setOnItemClickListener(new AlbumItemClickListener(this));
            }
        }
        setTitleText(title);
        return view;
    }
}
