/*
 * Click handler that forwards every click to its owning EyesAndMouthFragment, whichever view was
 * clicked.
 */
package ly.apptnew.newphoto;

import android.view.View;

/**
 * Delegates to proceedAsHe on the owning fragment.
 */
class HeWolfClickListener
    implements View.OnClickListener
{

    final EyesAndMouthFragment owner;

    HeWolfClickListener(EyesAndMouthFragment eyesandmouthfragment)
    {
        owner = eyesandmouthfragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.proceedAsHe();
    }
}
