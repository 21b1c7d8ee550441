package ly.apptnew.albums;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Ad events of the gallery's native ad. A failed load is only logged; the container keeps its
 * contents.
 */
class NativeAdEventListener extends AdListener {
    final GalleryFragment fragment;

    NativeAdEventListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("dev_demo", "onAdFailedToLoad gallery native: " + errorCode);
    }
}
