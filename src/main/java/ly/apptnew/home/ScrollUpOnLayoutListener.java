package ly.apptnew.home;

import android.view.ViewTreeObserver;

class ScrollUpOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StartActivity activity;

    ScrollUpOnLayoutListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Scrolls to the top only while resumeCount is at most 2, so from 0 it runs on three
        // layouts. 33 is View.FOCUS_UP.
        if (this.activity.resumeCount <= 2) {
            this.activity.scrollView.fullScroll(33);
            StartActivity startActivity = this.activity;
            startActivity.resumeCount++;
        }
    }
}
