/*
 * Waits on a background thread for the editor's renderer to take its snapshot, polling every 500
 * ms and ignoring interrupts, and then calls the editor's scanSavedFile from this same thread.
 */
package ly.apptnew.newphoto;

import android.util.Log;

class SnapshotWaitThread extends Thread {
    final EditorFragment owner;

    SnapshotWaitThread(EditorFragment editorFragment) {
        this.owner = editorFragment;
    }

    @Override
    public void run() {
        while (!this.owner.renderer.hasTakenSnapshot()) {
            try {
                Thread.sleep(500);
                Log.e(EditorFragment.TAG, "Wait for snapshot interrupted");
            } catch (Exception e) {
            }
        }
        this.owner.scanSavedFile();
    }
}
