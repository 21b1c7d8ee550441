/*
 * Forwards any click to the back handling of the activity that hosts the given gallery fragment.
 */
package ly.apptnew.albums;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final GalleryFragment fragment;

    BackClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.getActivity().onBackPressed();
    }
}
