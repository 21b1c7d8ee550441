/*
 * Forwards a row tap to the adapter's callback, along with the position captured when the row was
 * bound.
 */
package ly.apptnew.albums;

import android.view.View;

class AlbumClickListener implements View.OnClickListener {
    final AlbumAdapter adapter;
    final int position;

    AlbumClickListener(AlbumAdapter albumAdapter, int position) {
        this.adapter = albumAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback is read on each click rather than stored, so a null callback just drops the
        // tap.
        AlbumAdapter.OnAlbumClickCallback onAlbumClickCallback = adapter.clickListener;
        if (onAlbumClickCallback != null) {
            onAlbumClickCallback.onAlbumClick(view, position);
        }
    }
}
