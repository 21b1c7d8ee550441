package ly.apptnew.home;

import android.util.Log;

/**
 * Ad events of the home screen's native ad. A failed load is only logged; the ad slot stays empty.
 */
class NativeAdErrorListener extends com.google.android.gms.ads.AdListener {
    final StartActivity activity;

    NativeAdErrorListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("dev_demo", "onAdFailedToLoad native: " + errorCode);
    }
}
