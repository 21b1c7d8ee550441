package ly.apptnew.newphoto;

class TryAnywayFallbackRunnable implements Runnable {
    final TryAnywayFallbackListener listener;

    TryAnywayFallbackRunnable(TryAnywayFallbackListener tryAnywayFallbackListener) {
        this.listener = tryAnywayFallbackListener;
    }

    /**
     * Same as TryAnywayRunnable: a deferred proceed with isMale false for the fallback dialog.
     */
    @Override
    public void run() {
        this.listener.fragment.proceed(false);
    }
}
