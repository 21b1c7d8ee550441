/*
 * Closes the rate dialog without writing any preference.
 */
package ly.apptnew.gallery;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final ShareActivity activity;
    final Dialog dialog;

    CloseDialogListener(ShareActivity shareActivity, Dialog dialog) {
        this.activity = shareActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // With no rate_now key stored, ShareActivity.onCreate posts the prompt again on the next
        // launch.
        dialog.dismiss();
    }
}
