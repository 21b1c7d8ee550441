/*
 * Positive button of the fallback no-face dialog. It defers proceed through a Runnable posted on
 * the marker view.
 */
package ly.apptnew.newphoto;

import android.content.DialogInterface;

class TryAnywayFallbackListener implements DialogInterface.OnClickListener {
    final EyesAndMouthFragment fragment;

    TryAnywayFallbackListener(EyesAndMouthFragment eyesAndMouthFragment) {
        this.fragment = eyesAndMouthFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Posting means proceed runs after the dialog's click handling has returned, not inside
        // it.
        this.fragment.eyesView.post(new TryAnywayFallbackRunnable(this));
    }
}
