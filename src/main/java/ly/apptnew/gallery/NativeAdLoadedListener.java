/*
 * Receives a loaded native ad and inflates a fresh ad_unified view into
 * ShareActivity.nativeAdView. It fills that view through populateNativeAd and makes it the only
 * child of nativeAdContainer.
 */
package ly.apptnew.gallery;

import android.util.Log;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ndroid.apps.photoeditor.facechanger.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ShareActivity activity;

    NativeAdLoadedListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        try {
            activity.nativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        } catch (Exception e) {
            Log.e("Error", "LayoutError _______________" + e.getMessage());
            // If inflation fails, the container keeps whatever it showed before.
            return;
        }
        activity.populateNativeAd(nativeAd, activity.nativeAdView);
        // Clearing first keeps a single ad in the container when more than one load completes.
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(activity.nativeAdView);
    }
}
