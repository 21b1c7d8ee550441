package ly.apptnew.gallery;

import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle hook for the native ad; adds no behaviour beyond the base class.
 */
class ShareAdListener extends VideoController.VideoLifecycleCallbacks {
    final ShareActivity activity;

    ShareAdListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
