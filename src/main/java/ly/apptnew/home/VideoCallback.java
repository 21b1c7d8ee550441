package ly.apptnew.home;

class VideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final StartActivity activity;

    VideoCallback(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Overrides onVideoEnd only to call the base implementation; nothing else runs.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
