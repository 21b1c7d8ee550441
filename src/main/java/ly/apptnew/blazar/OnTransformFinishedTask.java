/*
 * Posted once the full-moon transformation finishes. It follows the owner chain back to the
 * model's context and, if that is set, shows the effect tabs that ShowTapToastTask hid.
 */
package ly.apptnew.blazar;

import android.content.Context;

import ly.apptnew.newphoto.NewPhotoActivity;

class OnTransformFinishedTask implements Runnable {
    final WaitForWolfifyThread owner;

    OnTransformFinishedTask(WaitForWolfifyThread waitForWolfifyThread) {
      this.owner = waitForWolfifyThread;
    }

    public void run() {
      Context c = this.owner.owner.owner.model.mContext;

      if (c != null)
        ((NewPhotoActivity)c).showEffectTabs();
    }
  }
