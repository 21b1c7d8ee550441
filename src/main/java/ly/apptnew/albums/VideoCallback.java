/*
 * Video lifecycle callback whose only override hands the video-end event back to the default
 * handling.
 */
package ly.apptnew.albums;

import com.google.android.gms.ads.VideoController;

final class VideoCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
