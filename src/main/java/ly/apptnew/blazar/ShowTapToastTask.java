/*
 * On the handler thread, shows a centered long Tap! toast and hides the effect tabs. It then
 * starts WaitForWolfifyThread, which brings the tabs back through OnTransformFinishedTask when the
 * native transformation ends.
 */
package ly.apptnew.blazar;

import android.view.Gravity;
import android.widget.Toast;

import ly.apptnew.newphoto.NewPhotoActivity;

class ShowTapToastTask implements Runnable {
    final PostTapToastTask owner;

    ShowTapToastTask(PostTapToastTask owner) {
      this.owner = owner;
    }

    public void run() {
      Toast toast = Toast.makeText(this.owner.model.mContext, "Tap!", Toast.LENGTH_LONG);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
      ((NewPhotoActivity)this.owner.model.mContext).hideEffectTabs();

      new WaitForWolfifyThread(this).start();
    }
  }
