/*
 * Forwards a tap on the save button to EditorFragment.captureSnapshotAndExit, which requests a
 * renderer snapshot and starts SnapshotSaveThread.
 */
package ly.apptnew.newphoto;

import android.view.View;

class CaptureClickListener
    implements View.OnClickListener
{

    final EditorFragment fragment;

    CaptureClickListener(EditorFragment editorfragment)
    {
        fragment = editorfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.captureSnapshotAndExit();
    }
}
