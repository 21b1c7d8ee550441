/*
 * Worker-thread hop for the full-moon start: posts ShowTapToastTask to the shared handler.
 */
package ly.apptnew.blazar;

class PostTapToastTask implements Runnable {
    final BlazarModel model;

    PostTapToastTask(BlazarModel model) {
      this.model = model;
    }

    public void run() {
      BlazarModel.handler.post(new ShowTapToastTask(this));
    }
  }
