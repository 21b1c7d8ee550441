package ly.apptnew.newphoto;

class TryAnywayRunnable implements Runnable {
    final TryAnywayListener listener;

    TryAnywayRunnable(TryAnywayListener tryAnywayListener) {
        this.listener = tryAnywayListener;
    }

    /**
     * Runs the deferred proceed with isMale false after the dialog button click returns.
     */
    @Override
    public void run() {
        this.listener.fragment.proceed(false);
    }
}
