package ly.apptnew.newphoto;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import ly.apptnew.gallery.ShareActivity;

/**
 * Listens to the ad shown by ShowAdRunnable. Only onAdClosed acts; the other callbacks are empty.
 */
class ShareAdListener extends AdListener {
    final ShowAdRunnable owner;

    ShareAdListener(ShowAdRunnable showAdRunnable) {
        this.owner = showAdRunnable;
    }

    // Opens the share screen once the ad is done
    @Override
    public void onAdClosed() {
        // Uses the host fragment's context; the share screen starts from it right after the
        // interstitial call.
        AppUtils.loadInterstitial(owner.listener.fragment.getContext());
        owner.listener.fragment.getContext().startActivity(new Intent(owner.listener.fragment.getContext(), ShareActivity.class));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
