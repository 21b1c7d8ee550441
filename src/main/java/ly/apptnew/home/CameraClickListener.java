/*
 * Handles the camera button on StartActivity by recording "camera" as the shared
 * AppUtils.selectedMode and opening NewPhotoActivity at once, with none of the
 * interstitial-interval check the gallery and creation buttons use.
 */
package ly.apptnew.home;

import android.content.Intent;
import android.view.View;

import ly.apptnew.newphoto.AppUtils;
import ly.apptnew.newphoto.NewPhotoActivity;

class CameraClickListener implements View.OnClickListener {
    final StartActivity activity;

    CameraClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.selectedMode = "camera";
        this.activity.startActivity(new Intent(this.activity, NewPhotoActivity.class));
    }
}
