/*
 * Started by hideProgressBar. It waits 100 ms, ignoring interrupts, then posts SetLoadingFaceTask
 * so that isLoadingFace is set on the handler thread.
 */
package ly.apptnew.blazar;

class ScheduleLoadingFaceTask implements Runnable {
    final BlazarModel model;

    ScheduleLoadingFaceTask(BlazarModel model) {
      this.model = model;
    }

    public void run() {
      try {
        Thread.sleep(100L);
      }
      catch (Exception localException) {
      }
      BlazarModel.handler.post(new SetLoadingFaceTask(this));
    }
  }
