/*
 * Positive-button handler for the delete confirmation dialog: it deletes the file or directory
 * named by the hosting activity's "load_image" extra and then finishes that activity.
 */
package ly.apptnew.newphoto;

import android.content.DialogInterface;

import java.io.File;

import ly.apptnew.storage.FileUtils;

class DeleteConfirmListener
    implements DialogInterface.OnClickListener
{

    final EditorFragment.DeleteConfirmDialogFragment dialogFragment;

    DeleteConfirmListener(EditorFragment.DeleteConfirmDialogFragment deleteconfirmdialogfragment)
    {
        dialogFragment = deleteconfirmdialogfragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Without intent extras nothing is deleted, but the activity is still finished below.
        if (dialogFragment.getActivity().getIntent().getExtras() != null)
        {
            FileUtils.deleteRecursive(new File(dialogFragment.getActivity().getIntent().getExtras().get("load_image").toString()));
        }
        if (dialogFragment.getActivity() != null)
        {
            dialogFragment.getActivity().finish();
        }
    }
}
