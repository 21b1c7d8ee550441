/*
 * Sends the share screen's back tap to ShareActivity.onBackPressed, which finishes the activity.
 */
package ly.apptnew.gallery;

import android.view.View;

class ShareBackListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareBackListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
