package ly.apptnew.newphoto;

import android.view.View;

/**
 * Delegates to proceedForced on the owning fragment.
 */
class SnapshotClickListener
    implements View.OnClickListener
{

    final EyesAndMouthFragment owner;

    SnapshotClickListener(EyesAndMouthFragment eyesandmouthfragment)
    {
        owner = eyesandmouthfragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.proceedForced();
    }
}
