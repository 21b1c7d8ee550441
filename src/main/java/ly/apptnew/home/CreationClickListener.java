/*
 * Opens Creation_Activity from StartActivity and puts an interstitial in front of it at most once
 * per AppUtils.adIntervalSeconds. The last show time is kept in StartActivity's prefs under
 * "lastadtime" as whole epoch seconds. When an ad is shown, CreationAdListener completes the
 * navigation on close.
 */
package ly.apptnew.home;

import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import ly.apptnew.creation.Creation_Activity;
import ly.apptnew.newphoto.AppUtils;

class CreationClickListener implements View.OnClickListener {
    final StartActivity activity;

    CreationClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Epoch seconds, truncated to int. For example, with a stored 1000 and a now of 1030, the
        // gap of 30 is at least the default 25, so the ad branch runs. At 1020 the click falls
        // through to a plain start.
        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // Show an interstitial only when enough seconds have passed since the last one
        if (currentTime - Integer.parseInt(this.activity.prefs.getValue("lastadtime")) >= AppUtils.adIntervalSeconds) {
            // Stamped before checking whether an ad is ready, so the interval restarts even when
            // no ad is shown.
            this.activity.prefs.setValue("lastadtime", currentTime);
            if (AppUtils.interstitialAd != null && AppUtils.interstitialAd.isLoaded()) {
                AppUtils.interstitialAd.show();
            } else {
                AppUtils.loadInterstitial(this.activity);
                this.activity.startActivity(new Intent(this.activity.context, Creation_Activity.class));
            }
            // Set on whichever ad is current after the branch. In the else branch that is the ad
            // just starting to load, so closing it later also opens Creation_Activity.
            AppUtils.interstitialAd.setAdListener(new CreationAdListener(this));
            return;
        }
        this.activity.startActivity(new Intent(this.activity.context, Creation_Activity.class));
    }
}
