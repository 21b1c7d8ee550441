/*
 * Takes each loaded native ad, inflates a new small ad layout into the fragment's nativeAdView,
 * binds the ad with GalleryFragment.bindNativeAd and makes that view the container's only child.
 */
package ly.apptnew.albums;

import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ndroid.apps.photoeditor.facechanger.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final  GalleryFragment fragment;
    final LinearLayout container;
    NativeAdLoadedListener(GalleryFragment fragment, LinearLayout container) {
        this.fragment=fragment;
        this.container=container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd nativeAd) {
        try {
            // Inflates with no parent. Any failure here, for example with the fragment no longer
            // attached, is logged and the ad is not shown.
            fragment.nativeAdView = (UnifiedNativeAdView) fragment.getLayoutInflater()
                    .inflate(R.layout.ad_unified_small, null);
        } catch (Exception e) {
            Log.e("Error", "LayoutError _______________" + e.getMessage());
            return;
        }
        GalleryFragment.bindNativeAd(nativeAd, fragment.nativeAdView);
        // Clearing first keeps just one ad in the container even when ads load more than once.
        container.removeAllViews();
        container.addView(fragment.nativeAdView);
    }
}
