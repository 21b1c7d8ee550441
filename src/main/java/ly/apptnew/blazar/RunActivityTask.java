package ly.apptnew.blazar;

import ly.apptnew.newphoto.NewPhotoActivity;

class RunActivityTask implements Runnable {
    final PostRunActivityTask owner;

    RunActivityTask(PostRunActivityTask owner) {
      this.owner = owner;
    }

    /**
     * Reached from BlazarModel.showProgressBar; calls the activity's showProgress.
     */
    public void run() {
      ((NewPhotoActivity)this.owner.model.mContext).showProgress();
    }
  }
