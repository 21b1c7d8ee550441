package ly.apptnew.gallery;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Ad events of the share screen's native ad. A failed load is only logged; nativeAdContainer
 * stays as it is.
 */
class AdLoaderListener extends AdListener {
    final ShareActivity activity;

    AdLoaderListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("dev_demo", "onAdFailedToLoad share native: " + errorCode);
    }
}
