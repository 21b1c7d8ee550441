/*
 * Negative button of the fallback no-face dialog. It pops the back stack and then also triggers
 * the activity's back handling, so it leaves one step further than CancelDialogListener.
 */
package ly.apptnew.newphoto;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final EyesAndMouthFragment fragment;

    DismissDialogListener(EyesAndMouthFragment eyesAndMouthFragment) {
        this.fragment = eyesAndMouthFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.getFragmentManager().popBackStack();
        // Runs after the pop, so back handling acts on the state with this fragment already
        // removed.
        this.fragment.getActivity().onBackPressed();
    }
}
