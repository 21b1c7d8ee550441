/*
 * Polls the native library every 500 ms on its own thread until it reports the full-moon
 * transformation finished, logging each wait and ignoring sleep exceptions. It then posts
 * OnTransformFinishedTask to the shared handler.
 */
package ly.apptnew.blazar;

import android.util.Log;

class WaitForWolfifyThread extends Thread
  {
    final ShowTapToastTask owner;

    WaitForWolfifyThread(ShowTapToastTask showTapToastTask)
    {
      this.owner = showTapToastTask;
    }

    public void run() {
      while (!this.owner.owner.model.engine.getLib().checkWolfifyFullMoonFinished()) {
        try {
          Thread.sleep(500L);

          Log.e("BlazarModel", "Waiting to finish transformation");
        }
        catch (Exception localException)
        {
        }
      }
      BlazarModel.handler.post(new OnTransformFinishedTask(this));
    }
  }
