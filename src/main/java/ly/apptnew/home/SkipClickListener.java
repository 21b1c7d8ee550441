package ly.apptnew.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * Attached to the skip button only after the countdown ends.
 */
class SkipClickListener implements android.view.View.OnClickListener {
    final SplashCountDownTimer timer;

    SkipClickListener(SplashCountDownTimer splashcountdowntimer) {
        timer = splashcountdowntimer;
    }

    @Override
    public void onClick(View view) {
        String s;
        // If the splash interstitial is loaded it is shown and nothing is started here; otherwise
        // StartActivity opens directly.
        if (SplaashScreen.interstitialAd.isLoaded()) {
            try {
                SplaashScreen.interstitialAd.show();
                return;
            } catch (Exception exception) {
                s = "aaaaa " + exception.getMessage();
            }
        } else {
            SplaashScreen splaashscreen = timer.screen;
            splaashscreen.startActivity(new Intent(splaashscreen, StartActivity.class));
            s = "activity started";
        }
        Log.e("zevo", s);
    }
}
