/*
 * Negative-button handler for the delete confirmation dialog; its onClick is empty, so choosing
 * cancel only closes the dialog and nothing is deleted.
 */
package ly.apptnew.newphoto;

import android.content.DialogInterface;

class DeleteCancelListener
    implements DialogInterface.OnClickListener
{

    final EditorFragment.DeleteConfirmDialogFragment dialogFragment;

    DeleteCancelListener(EditorFragment.DeleteConfirmDialogFragment deleteconfirmdialogfragment)
    {
        dialogFragment = deleteconfirmdialogfragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
