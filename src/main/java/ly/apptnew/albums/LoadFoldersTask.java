/*
 * Loads the folder list off the main thread. onPreExecute shows the spinner, doInBackground calls
 * queryFolders, and onPostExecute, back on the main thread, hides the spinner, shows the first
 * folder's images and installs the album adapter.
 */
package ly.apptnew.albums;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

import ly.apptnew.newphoto.AppUtils;

class LoadFoldersTask extends AsyncTask<Void, Void, ArrayList<FolderItem>> {
    final  GalleryFragment fragment;
    LoadFoldersTask(GalleryFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    protected ArrayList<FolderItem> doInBackground(Void... voids) {
        return fragment.queryFolders();
    }

    @Override
    protected void onPostExecute(ArrayList<FolderItem> data) {
        super.onPostExecute(data);
        // Results are dropped if the fragment was detached in the meantime, since its activity
        // would be gone; the spinner is then left as it was.
        if (fragment.isAdded() && fragment.getActivity() != null) {
            fragment.progressBar.setVisibility(View.GONE);
            // With no folders the grid is left unset, but the album adapter is still installed
            // over the empty list.
            if (!data.isEmpty()) {
                AppUtils.selectedItems = (ArrayList<String>) data.get(0).getPaths();
                fragment.showFolderImages();
            }
            fragment.folders = data;
            fragment.folderAdapter = new AlbumAdapter(fragment.getActivity(), fragment.folders, new FolderSelectListener(this));
            fragment.folderList.setAdapter(fragment.folderAdapter);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
