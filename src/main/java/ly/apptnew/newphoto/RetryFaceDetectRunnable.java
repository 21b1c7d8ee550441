package ly.apptnew.newphoto;

class RetryFaceDetectRunnable implements Runnable {
    final EyesAndMouthFragment fragment;

    RetryFaceDetectRunnable(EyesAndMouthFragment eyesAndMouthFragment) {
        this.fragment = eyesAndMouthFragment;
    }

    /**
     * Posted from onViewCreated once a face is found; proceeds without forcing.
     */
    @Override
    public void run() {
        this.fragment.proceed(false);
    }
}
