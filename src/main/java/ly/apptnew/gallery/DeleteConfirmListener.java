/*
 * Deletes the shared image file, removes its MediaStore entry, and returns to Creation_Activity,
 * closing the share screen.
 */
package ly.apptnew.gallery;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.io.File;

import ly.apptnew.creation.Creation_Activity;
import ly.apptnew.newphoto.AppUtils;

class DeleteConfirmListener implements View.OnClickListener {
    final ShareActivity activity;
    final Dialog dialog;

    DeleteConfirmListener(ShareActivity shareActivity, Dialog dialog) {
        this.activity = shareActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // AppUtils.imageUri is used here as a file path.
            File file = new File(AppUtils.imageUri);
            if (file.exists()) {
                file.delete();
            }
            file.delete();
            // The entry is removed by path, so this works after the file itself is gone.
            activity.deleteMediaFile(activity.getContentResolver(), new File(AppUtils.imageUri));
            dialog.dismiss();
            Intent intent = new Intent(activity, Creation_Activity.class);
            // CLEAR_TOP removes any activities above an existing Creation_Activity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
        } finally {
            dialog.dismiss();
        }
    }
}
