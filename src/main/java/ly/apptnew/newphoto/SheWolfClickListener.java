/*
 * Click handler for the she-wolf button that EyesAndMouthFragment.onCreateView installs on
 * btn_she_wolf.
 */
package ly.apptnew.newphoto;

import android.view.View;

class SheWolfClickListener implements View.OnClickListener {
    final EyesAndMouthFragment fragment;

    SheWolfClickListener(EyesAndMouthFragment eyesAndMouthFragment) {
        this.fragment = eyesAndMouthFragment;
    }

    /**
     * Delegates to proceedAsShe, which proceeds with isMale false.
     */
    @Override
    public void onClick(View view) {
        this.fragment.proceedAsShe();
    }
}
