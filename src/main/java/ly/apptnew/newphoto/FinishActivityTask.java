/*
 * Posted by SnapshotSaveThread to the editor's handler after the image is saved; it reports
 * RESULT_OK with an empty intent and closes the activity, skipping both once the fragment is
 * detached.
 */
package ly.apptnew.newphoto;

import android.app.Activity;
import android.content.Intent;

class FinishActivityTask implements Runnable {
    final SnapshotSaveThread host;

    FinishActivityTask(SnapshotSaveThread host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.owner.getActivity() != null) {
            host.owner.getActivity().setResult(Activity.RESULT_OK, new Intent());
            host.owner.getActivity().finish();
        }

    }
}
