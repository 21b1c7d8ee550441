/*
 * Drives the five-second splash countdown. Each tick lowers and displays
 * SplaashScreen.secondsLeft, and on finish the timer hides the counter and loader and only then
 * arms the skip button.
 */
package ly.apptnew.home;

import android.os.CountDownTimer;
import android.view.View;

class SplashCountDownTimer extends CountDownTimer {
    final SplaashScreen screen;

    SplashCountDownTimer(SplaashScreen screen, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.screen = screen;
    }
    @Override
    public void onFinish() {
        screen.timerText.setVisibility(View.GONE);
        screen.loader.setVisibility(View.GONE);
        // Until this runs the skip area has no listener, so taps during the countdown do nothing.
        screen.skipLayout.setOnClickListener(new SkipClickListener(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // CountDownTimer fires the first tick right at start(), so the display begins at 4 rather
        // than 5.
        screen.secondsLeft = screen.secondsLeft - 1;
        screen.timerText.setText(screen.formatCountdown(screen.secondsLeft));
        if (screen.secondsLeft == 0) {
            screen.timerText.setVisibility(View.GONE);
            screen.loader.setVisibility(View.GONE);
        }
    }
}
