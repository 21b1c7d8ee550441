/*
 * When an album is clicked, makes that folder's paths the shared selection and asks the fragment
 * to rebuild the image grid from it.
 */
package ly.apptnew.albums;

import android.view.View;

import java.util.ArrayList;

import ly.apptnew.newphoto.AppUtils;

class FolderSelectListener implements AlbumAdapter.OnAlbumClickCallback
{
    final  LoadFoldersTask task;

    FolderSelectListener(LoadFoldersTask task) {
        this.task=task;
    }

    @Override
    public void onAlbumClick(final View view, final int position) {
        // The cast holds because FolderItem creates its paths as an ArrayList.
        AppUtils.selectedItems = (ArrayList<String>) task.fragment.folders.get(position).getPaths();
        task.fragment.showFolderImages();
    }
}
