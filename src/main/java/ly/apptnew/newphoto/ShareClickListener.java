/*
 * Forwards a tap on the share button to EditorFragment.captureAndShare, the same path the
 * messenger layout reaches through shareImage.
 */
package ly.apptnew.newphoto;

import android.view.View;

class ShareClickListener
    implements View.OnClickListener
{

    final EditorFragment fragment;

    ShareClickListener(EditorFragment editorfragment)
    {
        fragment = editorfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.captureAndShare();
    }
}
