/*
 * Marks the app as rated and opens its store page through a market: URI, then closes the dialog.
 */
package ly.apptnew.gallery;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateNowListener implements View.OnClickListener {
    final ShareActivity activity;
    final Dialog dialog;

    RateNowListener(ShareActivity shareActivity, Dialog dialog) {
        this.activity = shareActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.prefsEditor = activity.prefs.edit();
            activity.prefsEditor.putString(ShareActivity.rateNowPrefKey, "true");
            // On commit the editor applies clear before its puts, whatever the call order. Every
            // other key is removed and only rate_now remains, which stops the prompt in
            // ShareActivity.onCreate.
            activity.prefsEditor.clear();
            activity.prefsEditor.commit();
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            // Reached when no app handles the market: URI; by then the preferences are already
            // committed.
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        } finally {
            dialog.dismiss();
        }
    }
}
