package ly.apptnew.home;

class StartAdListener extends com.google.android.gms.ads.n.a_2 {
    final StartActivity activity;

    StartAdListener(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Overrides a() only to call the base implementation; nothing else runs.
     */
    @Override
    public void a() {
        super.a();
    }
}
