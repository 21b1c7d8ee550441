/*
 * Opens a fixed web page in whatever app handles ACTION_VIEW, but only when AppUtils.isOnline
 * reports a connected network. Offline clicks, and any exception from startActivity such as no
 * matching handler, end silently with no feedback.
 */
package ly.apptnew.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ly.apptnew.newphoto.AppUtils;

class OpenSiteClickListener implements View.OnClickListener {
    final StartActivity activity;

    OpenSiteClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isOnline(this.activity)) {
            Uri uri = Uri.parse("https://site.example/apps");

            try {
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                this.activity.startActivity(intent);
            } catch (Exception unused) {
            }
        }
    }
}
