/*
 * Handles a tap on a gallery photo by storing its path and asking the media scanner to scan that
 * file; the fragment's ScanCompletedHandler handles the scan's completion.
 */
package ly.apptnew.albums;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;

import ly.apptnew.newphoto.AppUtils;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryPhotoFragment fragment;

    AlbumItemClickListener(GalleryPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.e("akki", "Clicked");
        // Position indexes photoPaths, the same list the grid's adapter was built from.
        AppUtils.selectedItem = fragment.photoPaths.get(position);
        try {
            fragment.selectedFile = new File(AppUtils.selectedItem);
            // The scan runs asynchronously, so failures after this call reach
            // ScanCompletedHandler, not the catch below.
            MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{fragment.selectedFile.toString()}, null, fragment.new ScanCompletedHandler());
        } catch (Exception e) {
            Toast.makeText(fragment.getActivity(), "please image select", Toast.LENGTH_SHORT).show();
        }
    }
}
