/*
 * Video lifecycle callbacks set on a native ad's video; only the end event is overridden, and it
 * just calls the base method.
 */
package ly.apptnew.gallery;

import com.google.android.gms.ads.VideoController;

class VideoCallback extends VideoController.VideoLifecycleCallbacks {
    final ShareActivity activity;

    VideoCallback(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
