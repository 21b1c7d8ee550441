/*
 * Interstitial callbacks for the share flow: when the ad closes, the next interstitial is
 * requested and ShareActivity opens; the other events are ignored.
 */
package ly.apptnew.creation;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import ly.apptnew.gallery.ShareActivity;
import ly.apptnew.newphoto.AppUtils;

class ShareAdListener extends AdListener {
    final Creation_Activity activity;
    ShareAdListener(Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Requests the next ad before leaving, so one may be loaded by the next tap.
        AppUtils.loadInterstitial(activity);
        activity.startActivity(new Intent(activity.getApplicationContext(), ShareActivity.class));
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
