package ly.apptnew.newphoto;

import android.view.View;

class RewardShowClickListener
    implements View.OnClickListener
{

    final EditorFragment fragment;

    RewardShowClickListener(EditorFragment editorfragment)
    {
        fragment = editorfragment;
    }

    @Override
    public void onClick(View view)
    {
        // Set before either branch so the ad callbacks know a reward was asked for.
        fragment.rewardPending = true;
        if (fragment.rewardedAd.isLoaded())
        {
            fragment.rewardedAd.show();
            return;
        } else
        {
            // When rewardedAd.isLoaded() is false, the loading dialog waits and the loaded callback shows
            // the ad later.
            fragment.rewardDialog.dismiss();
            fragment.loadingShown = true;
            fragment.loadingDialog.show();
            fragment.loadInterstitialAd();
            return;
        }
    }
}
