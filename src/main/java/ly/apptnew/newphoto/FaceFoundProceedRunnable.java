package ly.apptnew.newphoto;

class FaceFoundProceedRunnable implements Runnable {
    final EyesAndMouthFragment fragment;

    FaceFoundProceedRunnable(EyesAndMouthFragment eyesAndMouthFragment) {
        this.fragment = eyesAndMouthFragment;
    }

    /**
     * Posted from onViewCreated once a face is found; proceeds with isMale false.
     */
    @Override
    public void run() {
        this.fragment.proceed(false);
    }
}
