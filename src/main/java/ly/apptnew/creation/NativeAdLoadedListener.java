/*
 * Receives a loaded native ad, inflates the small ad layout into Creation_Activity.adView, fills
 * it through populateAdView and makes it the only child of the given container.
 */
package ly.apptnew.creation;

import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ndroid.apps.photoeditor.facechanger.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Creation_Activity activity;
    final LinearLayout nativeAdLayout;

    NativeAdLoadedListener(Creation_Activity activity, LinearLayout nativeAdLayout) {
        this.activity = activity;
        this.nativeAdLayout = nativeAdLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        try {
            // With a null root the view is not attached here; it is added to the container below.
            // An inflation failure is logged and the ad dropped, leaving the container unchanged.
            activity.adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
        } catch (Exception e1) {
            Log.e("Error", "LayoutError _______________" + e1.getMessage());
            return;
        }
        Creation_Activity.populateAdView(unifiedNativeAd, activity.adView);


        // Clearing first means a later ad replaces the earlier one instead of stacking beside it.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(activity.adView);
    }


}
