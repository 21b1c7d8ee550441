package ly.apptnew.blazar;

import android.widget.Toast;

class ImageSavedToastTask implements Runnable {
    final BlazarModel model;

    ImageSavedToastTask(BlazarModel model) {
      this.model = model;
    }

    public void run() {
      // Duration 1 is Toast.LENGTH_LONG; the saving dialog is dismissed after the toast is shown.
      Toast.makeText(this.model.mContext, "Image saved!", 1).show();
      this.model.dismissProgressDialog();
    }
  }
