/*
 * A click handler bound to one StartActivity: it starts the store intent from that activity and
 * reports a failure with a long toast.
 */
package ly.apptnew.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * The rate card: opens the store page for this package.
 */
class RateClickListener implements View.OnClickListener {
    final StartActivity activity;

    RateClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only a store app handles the market scheme; with none installed, startActivity throws
        // and the catch below shows the toast.
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
