/*
 * Opens the image at AppUtils.imageUri full size in a translucent dialog, with a close button
 * wired to ShowImageCloseListener.
 */
package ly.apptnew.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.newphoto.AppUtils;

class ShowImageListener implements View.OnClickListener {
    final ShareActivity activity;

    ShowImageListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every tap.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_show_image);
        // Cancelable, so the back key also closes it.
        dialog.setCancelable(true);
        ((ImageView) dialog.findViewById(R.id.iv_show)).setImageURI(Uri.parse(AppUtils.imageUri));
        // Stored on the activity and overwritten each time the dialog opens.
        activity.showImageCloseButton = dialog.findViewById(R.id.dialogclose);
        activity.showImageCloseButton.setOnClickListener(new ShowImageCloseListener(this, dialog));
        dialog.show();
    }
}
