/*
 * Interstitial listener that GalleryClickListener attaches to the current ad. When the ad is
 * closed it reloads the next interstitial and then opens NewPhotoActivity in gallery mode. The
 * other callbacks do nothing.
 */
package ly.apptnew.home;

import android.content.Intent;

import ly.apptnew.newphoto.AppUtils;
import ly.apptnew.newphoto.NewPhotoActivity;

class GalleryAdListener extends com.google.android.gms.ads.AdListener {
    final GalleryClickListener galleryClick;

    GalleryAdListener(GalleryClickListener galleryClickListener) {
        this.galleryClick = galleryClickListener;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }


    @Override
    public void onAdClosed() {
        AppUtils.loadInterstitial(this.galleryClick.activity);
        // The shared mode is written before the activity is started, the same order every gallery
        // path uses.
        AppUtils.selectedMode = "gallery";
        this.galleryClick.activity.startActivity(new Intent(this.galleryClick.activity, NewPhotoActivity.class));
    }
}
