/*
 * Records a deferred rating by storing 4 under Counter_Later_Now and "true" under the rate_later
 * key, then closes the dialog.
 */
package ly.apptnew.gallery;

import android.app.Dialog;
import android.view.View;

class RateLaterListener implements View.OnClickListener {
    final ShareActivity activity;
    final Dialog dialog;

    RateLaterListener(ShareActivity shareActivity, Dialog dialog) {
        this.activity = shareActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.prefsEditor = activity.prefs.edit();
            activity.prefsEditor.putInt("Counter_Later_Now", 4);
            activity.prefsEditor.putString(ShareActivity.rateLaterPrefKey, "true");
            // commit writes synchronously; a failure is ignored, and the finally block still
            // dismisses the dialog.
            activity.prefsEditor.commit();
        } catch (Exception e) {
        } finally {
            dialog.dismiss();
        }
    }
}
