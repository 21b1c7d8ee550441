package ly.apptnew.home;

import android.view.ViewTreeObserver;

class ScrollUpOnLayoutRetryListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StartActivity activity;

    ScrollUpOnLayoutRetryListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Same cap as the first listener: at most three scrolls from 0, sharing the same
        // resumeCount counter.
        if (this.activity.resumeCount <= 2) {
            this.activity.scrollView.fullScroll(33);
            StartActivity startActivity = this.activity;
            startActivity.resumeCount++;
        }
    }
}
