/*
 * Makes a tap on the fragment's back area act like the activity's back button.
 */
package ly.apptnew.albums;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final GalleryPhotoFragment fragment;

    BackButtonListener(GalleryPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
