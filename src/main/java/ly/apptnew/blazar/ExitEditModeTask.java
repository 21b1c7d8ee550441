package ly.apptnew.blazar;

import android.view.WindowManager;

import ly.apptnew.newphoto.NewPhotoActivity;

class ExitEditModeTask implements Runnable {
    final PostExitEditModeTask owner;

    ExitEditModeTask(PostExitEditModeTask owner) {
      this.owner = owner;
    }

    /**
     * Hides progress, exits edit mode if requested, then clears FLAG_NOT_TOUCHABLE, so touches
     * are accepted again.
     */
    public void run() {
      ((NewPhotoActivity)this.owner.model.mContext).hideProgress();

      // Cleared before exitEditMode so each request exits once.
      if (this.owner.model.shouldExitEditMode) {
        this.owner.model.shouldExitEditMode = false;
        this.owner.model.exitEditMode();
      }
      ((NewPhotoActivity)this.owner.model.mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
  }
