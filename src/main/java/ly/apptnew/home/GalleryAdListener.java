package ly.apptnew.home;

import android.content.Intent;

import ly.apptnew.newphoto.AppUtils;
import ly.apptnew.newphoto.NewPhotoActivity;

class GalleryAdListener extends com.google.android.gms.ads.b_2 {
    final GalleryClickListener galleryClick;

    GalleryAdListener(GalleryClickListener galleryClickListener) {
        this.galleryClick = galleryClickListener;
    }

    @Override
    public void d() {
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void e() {
    }

    @Override
    public void c() {
    }


    /**
     * Reloads the shared interstitial first. Then it sets gallery mode and opens NewPhotoActivity,
     * the same path taken when no interstitial is shown.
     */
    @Override
    public void a() {
        AppUtils.loadInterstitial(this.galleryClick.activity);
        AppUtils.selectedMode = "gallery";
        this.galleryClick.activity.startActivity(new Intent(this.galleryClick.activity, NewPhotoActivity.class));
    }
}
