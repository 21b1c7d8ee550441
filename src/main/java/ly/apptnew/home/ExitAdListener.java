/*
 * Interstitial listener that, once its ad is dismissed, starts loading the next interstitial and
 * opens ExitActivity. Its other callbacks are empty, so a failed load never opens ExitActivity
 * through this listener.
 */
package ly.apptnew.home;

import android.content.Intent;

import ly.apptnew.newphoto.AppUtils;

class ExitAdListener extends com.google.android.gms.ads.AdListener {
    final StartActivity activity;

    ExitAdListener(StartActivity activity) {
        this.activity = activity;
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
        AppUtils.loadInterstitial(this.activity);
        this.activity.startActivity(new Intent(this.activity, ExitActivity.class));
    }
}
