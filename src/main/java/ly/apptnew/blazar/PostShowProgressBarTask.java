/*
 * Started on a new thread by showProgressBar; it only posts ShowProgressBarTask, with itself as
 * owner, to the shared handler.
 */
package ly.apptnew.blazar;

class PostShowProgressBarTask implements Runnable {
    final BlazarModel model;

    PostShowProgressBarTask(BlazarModel model) {
      this.model = model;
    }

    public void run() {
      BlazarModel.handler.post(new ShowProgressBarTask(this));
    }
  }
