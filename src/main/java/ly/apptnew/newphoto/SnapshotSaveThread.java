/*
 * Saves the editor's image on a background thread once the renderer has a snapshot. It polls every
 * 500 ms, overwrites the working copy at imagePath or creates a new image when there is none, and
 * calls stopWolfifyFullMoon. Finally it posts FinishActivityTask to the editor's handler to close
 * the activity.
 */
package ly.apptnew.newphoto;

import android.util.Log;

import java.io.File;

import ly.apptnew.storage.ImageStorage;

class SnapshotSaveThread extends Thread {
    final EditorFragment owner;

    SnapshotSaveThread(EditorFragment editorFragment) {
        this.owner = editorFragment;
    }

    @Override
    public void run() {
        // The wait has no timeout, and any interrupt is swallowed, so the loop continues until a
        // snapshot exists.
        while (!owner.renderer.hasTakenSnapshot()) {
            try {
                Thread.sleep(500);
                Log.e(EditorFragment.TAG, "Wait for snapshot interrupted");
            } catch (Exception e) {
            }
        }
        String imagePath = this.owner.imagePath;
        if (imagePath != null) {
            ImageStorage.saveWorkingCopy(new File(imagePath));
        } else {
            ImageStorage.createNewImage();
        }
        this.owner.renderer.getEngine().getLib().stopWolfifyFullMoon();
        this.owner.handler.post(new FinishActivityTask(this));
    }
}
