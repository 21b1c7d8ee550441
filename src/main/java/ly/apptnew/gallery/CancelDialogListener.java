/*
 * Closes the delete dialog when deletion is declined, leaving the image and its media entry in
 * place.
 */
package ly.apptnew.gallery;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final ShareActivity activity;
    final Dialog dialog;

    CancelDialogListener(ShareActivity shareActivity, Dialog dialog) {
        this.activity = shareActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // An exception here is ignored, and the finally block dismisses once more.
            dialog.dismiss();
        } catch (Exception e) {
        } finally {
            dialog.dismiss();
        }
    }
}
