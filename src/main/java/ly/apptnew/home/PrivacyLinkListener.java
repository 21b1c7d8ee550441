/*
 * Opens the privacy policy page through a VIEW intent when AppUtils reports a connection;
 * otherwise it shows a toast asking the user to connect.
 */
package ly.apptnew.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ly.apptnew.newphoto.AppUtils;

class PrivacyLinkListener implements android.view.View.OnClickListener {
    final PrivacyActivity activity;

    PrivacyLinkListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isOnline(activity)) {
            Uri uri = Uri.parse("https://privacy.example/policy");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // The intent is started from the activity itself, so it needs no new-task flag, unlike
            // the grid tiles that start from a base context.
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
        }
    }
}
