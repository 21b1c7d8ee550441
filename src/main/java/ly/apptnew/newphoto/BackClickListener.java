/*
 * Click handler for the back button in EyesAndMouthFragment; it pops the fragment back stack
 * through goBack.
 */
package ly.apptnew.newphoto;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final EyesAndMouthFragment fragment;

    BackClickListener(EyesAndMouthFragment eyesAndMouthFragment) {
        this.fragment = eyesAndMouthFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.goBack();
    }
}
