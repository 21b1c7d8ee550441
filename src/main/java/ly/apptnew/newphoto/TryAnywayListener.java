/*
 * Positive button of the first no-face dialog. It posts a TryAnywayRunnable on the marker view so
 * proceed runs once the click handling has returned.
 */
package ly.apptnew.newphoto;

import android.content.DialogInterface;

class TryAnywayListener implements DialogInterface.OnClickListener {
    final EyesAndMouthFragment fragment;

    TryAnywayListener(EyesAndMouthFragment eyesAndMouthFragment) {
        this.fragment = eyesAndMouthFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.eyesView.post(new TryAnywayRunnable(this));
    }
}
