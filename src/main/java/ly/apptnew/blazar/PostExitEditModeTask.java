/*
 * Run on a worker thread by handlePostRenderingActions; it only posts ExitEditModeTask onto the
 * shared handler.
 */
package ly.apptnew.blazar;

class PostExitEditModeTask implements Runnable {
    final BlazarModel model;

    PostExitEditModeTask(BlazarModel model) {
      this.model = model;
    }

    public void run() {
      BlazarModel.handler.post(new ExitEditModeTask(this));
    }
  }
