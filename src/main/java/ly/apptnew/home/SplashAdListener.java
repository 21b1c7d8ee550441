package ly.apptnew.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Extends the ads base listener. onAdClosed opens StartActivity with an intent built from the splash
 * screen but started through the stored context.
 */
class SplashAdListener extends com.google.android.gms.ads.AdListener {
    final SplaashScreen screen;
    final Context context;

    SplashAdListener(SplaashScreen screen, Context context) {
        this.screen = screen;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("dev_demo", "onAdClosed Splash: ");
        context.startActivity(new Intent(screen, StartActivity.class));

        Log.e("dev", "activity started");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.e("dev_demo", "onAdFailedToLoad Splash: " + errorCode);
    }


    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("dev_demo", "onAdLoaded Splash: ");
    }
}
