package ly.apptnew.creation;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Ad events of the creations screen's native ad. A failed load is only logged; the container
 * keeps its layout contents.
 */
class NativeAdListener extends AdListener {
    final Creation_Activity activity;

    NativeAdListener(Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("dev_demo", "onAdFailedToLoad creation native: " + errorCode);
    }
}
