/*
 * Smoothly scrolls the effect strip so the given cell's horizontal center lines up with the
 * strip's center.
 */
package ly.apptnew.effectpicker;

import android.view.View;

class CenterScrollRunnable implements Runnable {
	final EffectsHorizontalScrollView scrollView;
	final View view;

	CenterScrollRunnable(EffectsHorizontalScrollView scrollView,
			View view) {
		this.scrollView = scrollView;
		this.view = view;
	}

	public void run() {
		int right = view.getRight();
		int left = view.getLeft();
		int center = (right + left) / 2;
		// Example: a cell spanning 300 to 400 in a strip 200 wide gives center 350 and scroll
		// target 250.
		this.scrollView.smoothScrollTo(center - scrollView.getWidth() / 2, 0);
	}
}
