/*
 * Shows NewPhotoActivity's progress bar; showProgress posts it through the activity's handler so
 * the change runs on the main thread.
 */
package ly.apptnew.newphoto;

import android.view.View;

class ShowProgressTask implements Runnable {
	final NewPhotoActivity activity;

	ShowProgressTask(NewPhotoActivity newPhotoActivity) {
		this.activity = newPhotoActivity;
	}

	@Override
	public void run() {
		activity.progressBar.setVisibility(View.VISIBLE);
	}
}
