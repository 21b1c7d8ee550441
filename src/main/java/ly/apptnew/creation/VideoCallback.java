package ly.apptnew.creation;

import com.google.android.gms.ads.VideoController;

/**
 * Overrides onVideoEnd only to call the superclass; adds no behaviour of its own.
 */
final class VideoCallback extends VideoController.VideoLifecycleCallbacks {

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
