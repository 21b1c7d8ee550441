/*
 * Runs on the handler thread. It dismisses any dialog the model still holds, then shows a new
 * indeterminate one with the queued message, stores it in the model and marks it not cancelable.
 */
package ly.apptnew.blazar;

import android.app.ProgressDialog;

class DisplayProgressDialogTask implements Runnable {
	final PostProgressDialogTask owner;

	DisplayProgressDialogTask(PostProgressDialogTask owner) {
		this.owner = owner;
	}

	public void run() {
		this.owner.model.dismissProgressDialog();
		PostProgressDialogTask task = this.owner;
		BlazarModel model = task.model;
		model.progressDialog = ProgressDialog.show(model.mContext, "", task.message, true, true);
		this.owner.model.progressDialog.setCancelable(false);
		this.owner.model.progressDialog.show();
	}
}
