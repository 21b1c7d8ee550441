/*
 * Forwards a tap on the delete button to EditorFragment.showDeleteConfirmDialog, so deleting from
 * this button goes through the confirmation dialog first.
 */
package ly.apptnew.newphoto;

import android.view.View;

class DeleteClickListener
    implements View.OnClickListener
{

    final EditorFragment fragment;

    DeleteClickListener(EditorFragment editorfragment)
    {
        fragment = editorfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.showDeleteConfirmDialog();
    }
}
