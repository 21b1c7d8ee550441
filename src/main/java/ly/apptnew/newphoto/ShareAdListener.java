package ly.apptnew.newphoto;

import android.content.Context;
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
        Context context = owner.listener.fragment.getContext();
        Intent intent = new Intent(owner.listener.fragment.getContext(), ShareActivity.class);
        context.startActivity(intent);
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
