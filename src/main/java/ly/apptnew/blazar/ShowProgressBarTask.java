/*
 * Second step of the progress-bar path: PostShowProgressBarTask posts this task to
 * BlazarModel.handler, which then calls showProgress on the model's context.
 */
package ly.apptnew.blazar;

import ly.apptnew.newphoto.NewPhotoActivity;

class ShowProgressBarTask implements Runnable {
    /**
     * Used only to reach owner.model, whose mContext must be a NewPhotoActivity, or run throws
     * ClassCastException.
     */
    final PostShowProgressBarTask owner;

    ShowProgressBarTask(PostShowProgressBarTask owner) {
      this.owner = owner;
    }

    /**
     * Reached from BlazarModel.showProgressBar; calls the activity's showProgress.
     */
    public void run() {
      ((NewPhotoActivity)this.owner.model.mContext).showProgress();
    }
  }
