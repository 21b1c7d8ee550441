/*
 * Hides NewPhotoActivity's progress bar; hideProgress posts it through the activity's handler so
 * the change runs on the main thread.
 */
package ly.apptnew.newphoto;

import android.view.View;

class HideProgressTask implements Runnable {
	final NewPhotoActivity activity;

	HideProgressTask(NewPhotoActivity newPhotoActivity) {
		this.activity = newPhotoActivity;
	}

	@Override
	public void run() {
		activity.progressBar.setVisibility(View.GONE);
	}
}
