/*
 * On a grid tap, records the tapped path in AppUtils.selectedItem, stores it as the fragment's
 * selectedFile and asks the media scanner to scan that file. The fragment's ScanCompletedListener
 * carries on once the scan finishes.
 */
package ly.apptnew.albums;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;

import ly.apptnew.newphoto.AppUtils;

class ImageClickListener implements AdapterView.OnItemClickListener {

    final GalleryFragment fragment;

    ImageClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        Log.e("kiro","Clicked");

        // Position indexes the same shared list the grid adapter was built from.
        AppUtils.selectedItem = AppUtils.selectedItems.get(position);

        try {
            fragment.selectedFile = new File(AppUtils.selectedItem);
            // Passing null MIME types lets the scanner work out the type itself; its result comes
            // back through a new ScanCompletedListener.
            MediaScannerConnection.scanFile(fragment.getActivity(),
                    new String[]{fragment.selectedFile.toString()}, null, fragment.new ScanCompletedListener());
        } catch (Exception e) {

            Toast.makeText(fragment.getActivity(), "please image select", Toast.LENGTH_SHORT).show();
        }

    }
}
