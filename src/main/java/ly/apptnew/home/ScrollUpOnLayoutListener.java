package ly.apptnew.home;

import android.view.View;
import android.view.ViewTreeObserver;

class ScrollUpOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StartActivity activity;

    ScrollUpOnLayoutListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Scrolls to the top only while scrollUpCount is at most 2, so from 0 it runs on three
        // layouts.
        if (this.activity.scrollUpCount <= 2) {
            this.activity.scrollView.fullScroll(View.FOCUS_UP);
            this.activity.scrollUpCount++;
        }
    }
}
