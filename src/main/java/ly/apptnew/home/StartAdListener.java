package ly.apptnew.home;

class StartAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final StartActivity activity;

    StartAdListener(StartActivity activity) {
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
