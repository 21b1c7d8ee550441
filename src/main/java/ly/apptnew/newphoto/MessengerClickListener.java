/*
 * Forwards a tap on the messenger layout to EditorFragment.shareImage, which captures a snapshot
 * and starts SnapshotWaitThread.
 */
package ly.apptnew.newphoto;

import android.view.View;

class MessengerClickListener
    implements View.OnClickListener
{

    final EditorFragment fragment;

    MessengerClickListener(EditorFragment editorfragment)
    {
        fragment = editorfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.shareImage();
    }
}
