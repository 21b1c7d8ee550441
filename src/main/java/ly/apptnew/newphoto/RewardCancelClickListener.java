/*
 * Cancels the reward dialog when its close icon is tapped; the locked effect is not applied.
 */
package ly.apptnew.newphoto;

import android.view.View;

class RewardCancelClickListener
    implements View.OnClickListener
{

    final EditorFragment fragment;

    RewardCancelClickListener(EditorFragment editorfragment)
    {
        fragment = editorfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.rewardDialog.cancel();
    }
}
