package ly.apptnew.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Extends the ads base listener. a() opens StartActivity with an intent built from the splash
 * screen but started through the stored context.
 */
class SplashAdListener extends com.google.android.gms.ads.b_2 {
    final SplaashScreen screen;
    final Context context;

    SplashAdListener(SplaashScreen screen, Context applicationContext) {
        this.screen = screen;
        this.context = applicationContext;
    }

    @Override
    public void a() {
        super.a();
        Log.e("dev_demo", "onAdClosed Splash: ");
        context.startActivity(new Intent(screen, StartActivity.class));

        Log.e("dev", "activity started");
    }

    @Override
    public void a(int i) {
        super.a(i);
        Log.e("dev_demo", "onAdFailedToLoad Splash: " + i);
    }


    @Override
    public void d() {
        super.d();
        Log.e("dev_demo", "onAdLoaded Splash: ");
    }
}
