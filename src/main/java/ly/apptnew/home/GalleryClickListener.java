/*
 * Opens NewPhotoActivity in gallery mode from StartActivity and shows an interstitial first when
 * at least AppUtils.adIntervalSeconds have passed since the "lastadtime" seconds stored in prefs.
 * If an ad is shown, GalleryAdListener performs the navigation when it closes. Otherwise the
 * activity starts directly.
 */
package ly.apptnew.home;

import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import ly.apptnew.newphoto.AppUtils;
import ly.apptnew.newphoto.NewPhotoActivity;

class GalleryClickListener implements View.OnClickListener {
    final StartActivity activity;

    GalleryClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // Show an interstitial only when enough seconds have passed since the last one
        if (currentTime - Integer.parseInt(this.activity.prefs.getValue("lastadtime")) >= AppUtils.adIntervalSeconds) {
            // Stamped even when no ad is ready, so the next ad chance is a full interval away. For
            // example, a click at 2000 blocks ads until 2025 with the default 25.
            this.activity.prefs.setValue("lastadtime", currentTime);
            if (AppUtils.interstitialAd != null && AppUtils.interstitialAd.isLoaded()) {
                AppUtils.interstitialAd.show();
            } else {
                AppUtils.loadInterstitial(this.activity);
                // Each path sets selectedMode to "gallery" immediately before starting
                // NewPhotoActivity.
                AppUtils.selectedMode = "gallery";
                this.activity.startActivity(new Intent(this.activity, NewPhotoActivity.class));
            }
            // Attached after the branch, so in the no-ad case it sits on the newly loading ad and
            // will navigate again when that ad is eventually closed.
            AppUtils.interstitialAd.setAdListener(new GalleryAdListener(this));
            return;
        }
        AppUtils.selectedMode = "gallery";
        this.activity.startActivity(new Intent(this.activity, NewPhotoActivity.class));
    }
}
