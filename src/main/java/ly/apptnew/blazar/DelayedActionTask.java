/*
 * Waits four seconds on its own thread, then posts ApplyActionTask to the shared handler. An
 * interrupt is printed and the post happens early.
 */
package ly.apptnew.blazar;

class DelayedActionTask implements Runnable {
    final BlazarModel model;

    DelayedActionTask(BlazarModel model) {
      this.model = model;
    }

    public void run() {
      try {
        Thread.sleep(4000L);
      }
      catch (InterruptedException e) {
        e.printStackTrace();
      }
      BlazarModel.handler.post(new ApplyActionTask(this));
    }
  }
