package ly.apptnew.home;

import android.content.Intent;

import ly.apptnew.newphoto.AppUtils;

class ExitAdListener extends com.google.android.gms.ads.b_2 {
    final StartActivity activity;

    ExitAdListener(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * These empty overrides replace the base behaviour of the callbacks with no-ops.
     */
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
     * Starts a fresh interstitial load before opening ExitActivity.
     */
    @Override
    public void a() {
        AppUtils.loadInterstitial(this.activity);
        this.activity.startActivity(new Intent(this.activity, ExitActivity.class));
    }
}
