/*
 * Carries the model and message from showProgressDialog to a worker thread. Its run posts
 * DisplayProgressDialogTask, which reads both back.
 */
package ly.apptnew.blazar;

 class PostProgressDialogTask implements Runnable {
	    final BlazarModel model;
	    final String message;

	    PostProgressDialogTask(BlazarModel model, String message) {
	      this.model = model;
	      this.message = message;
	    }

	    public void run() {
	      BlazarModel.handler.post(new DisplayProgressDialogTask(this));
	    }
	  }
