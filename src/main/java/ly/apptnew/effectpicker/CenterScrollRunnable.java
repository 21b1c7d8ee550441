package ly.apptnew.effectpicker;

import android.view.View;

class CenterScrollRunnable implements Runnable {
	final EffectsHorizontalScrollView scrollView;
	final View view;

	CenterScrollRunnable(EffectsHorizontalScrollView scrollView,
			View paramView) {
		this.scrollView = scrollView;
		this.view = paramView;
	}

	public void run() {
		int i = view.getRight();
		int j = view.getLeft();
		// Puts the view's center in the middle of the strip. Example: left 300, right 500, width
		// 400 gives smoothScrollTo(200).
		int k = (i + j) / 2;
		this.scrollView.smoothScrollTo(k - scrollView.getWidth() / 2, 0);
	}
}
