package ly.apptnew.creation;

import com.google.android.gms.ads.VideoController;

/**
 * Overrides a() only to call the superclass; adds no behaviour of its own.
 */
final class VideoCallback extends VideoController.VideoLifecycleCallbacks {

    @Override
    public void a() {
        super.a();
    }
}
