package ly.apptnew.blazar;

import android.widget.Toast;

class ImageSavedToastTask implements Runnable {
    final BlazarModel model;

    ImageSavedToastTask(BlazarModel model) {
      this.model = model;
    }

    public void run() {
      // The saving dialog is dismissed after the toast is shown.
      Toast.makeText(this.model.mContext, "Image saved!", Toast.LENGTH_LONG).show();
      this.model.dismissProgressDialog();
    }
  }
