/*
 * Interstitial listener that CreationClickListener attaches to the current ad. The loaded, failed,
 * left-application and opened callbacks are empty, so navigation happens only when the ad is
 * dismissed.
 */
package ly.apptnew.home;

import android.content.Intent;

import ly.apptnew.creation.Creation_Activity;
import ly.apptnew.newphoto.AppUtils;

class CreationAdListener extends com.google.android.gms.ads.AdListener {
    final CreationClickListener creationClick;

    CreationAdListener(CreationClickListener creationClickListener) {
        this.creationClick = creationClickListener;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }


    @Override
    public void onAdClosed() {
        // Starts loading a fresh interstitial before leaving, replacing the shown one, so a new ad
        // can be ready for the next interval check.
        AppUtils.loadInterstitial(this.creationClick.activity);
        this.creationClick.activity.startActivity(new Intent(this.creationClick.activity.context, Creation_Activity.class));
    }
}
