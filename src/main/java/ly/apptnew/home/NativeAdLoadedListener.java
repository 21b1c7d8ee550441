/*
 * Receives a loaded unified native ad for StartActivity. It inflates a fresh ad view, has the
 * activity fill it, and swaps it into nativeAdLayout.
 */
package ly.apptnew.home;

import android.util.Log;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ndroid.apps.photoeditor.facechanger.R;

class NativeAdLoadedListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final StartActivity activity;

    NativeAdLoadedListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        try {
            activity.nativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified_banner, null);
        } catch (Exception e) {
            // A failed inflate or a failed cast to UnifiedNativeAdView both land here. The method
            // returns, so nativeAdLayout keeps whatever it held before.
            Log.e("Error", "LayoutError _______________" + e.getMessage());
            return;
        }
        activity.populateNativeAd(nativeAd, this.activity.nativeAdView);
        // Cleared first so the container only ever holds the newest ad view.
        this.activity.nativeAdLayout.removeAllViews();
        this.activity.nativeAdLayout.addView(this.activity.nativeAdView);
    }
}
