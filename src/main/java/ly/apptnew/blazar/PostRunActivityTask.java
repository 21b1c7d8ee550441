package ly.apptnew.blazar;

class PostRunActivityTask implements Runnable {
    final BlazarModel model;

    PostRunActivityTask(BlazarModel model) {
      this.model = model;
    }

    /**
     * Runs on a new worker thread; posting moves the activity call to the handler.
     */
    public void run() {
      BlazarModel.handler.post(new RunActivityTask(this));
    }
  }
