/*
 * Click handler for the next button that EyesAndMouthFragment.onCreateView installs on its
 * btn_next view.
 */
package ly.apptnew.newphoto;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final EyesAndMouthFragment fragment;

    NextClickListener(EyesAndMouthFragment eyesAndMouthFragment) {
        this.fragment = eyesAndMouthFragment;
    }

    /**
     * Delegates to proceedNext, which proceeds with isMale false.
     */
    @Override
    public void onClick(View view) {
        this.fragment.proceedNext();
    }
}
