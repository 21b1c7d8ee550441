/*
 * Negative button of the first no-face dialog. It pops one entry from the fragment back stack,
 * leaving the activity itself in place.
 */
package ly.apptnew.newphoto;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final EyesAndMouthFragment fragment;

    CancelDialogListener(EyesAndMouthFragment eyesAndMouthFragment) {
        this.fragment = eyesAndMouthFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.getFragmentManager().popBackStack();
    }
}
