/*
 * Closes the Dialog it was built with each time its view is clicked, so each listener belongs to a
 * single preview.
 */
package ly.apptnew.gallery;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the full-size image preview opened by ShowImageListener.
 */
class ShowImageCloseListener implements View.OnClickListener {
    final ShowImageListener showImageListener;
    final Dialog dialog;

    ShowImageCloseListener(ShowImageListener showImageListener, Dialog dialog) {
        this.showImageListener = showImageListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
