/*
 * Handles the skip button once the splash countdown has ended. It shows the splash interstitial if
 * it has loaded, otherwise opens StartActivity directly, and logs which path ran.
 */
package ly.apptnew.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class SkipClickListener implements android.view.View.OnClickListener {
    final SplashCountDownTimer timer;

    SkipClickListener(SplashCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onClick(View view) {
        String logMessage;
        if (SplaashScreen.interstitialAd.isLoaded()) {
            try {
                SplaashScreen.interstitialAd.show();
                return;
            } catch (Exception exception) {
                // A failure to show the ad is only logged, so in that case no screen is started.
                logMessage = "aaaaa " + exception.getMessage();
            }
        } else {
            SplaashScreen screen = timer.screen;
            screen.startActivity(new Intent(screen, StartActivity.class));
            logMessage = "activity started";
        }
        Log.e("zevo", logMessage);
    }
}
