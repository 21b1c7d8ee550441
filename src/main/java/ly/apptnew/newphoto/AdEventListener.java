/*
 * Rewarded-video callbacks for EditorFragment. They read and write the fragment's rewardPending
 * and loadingShown flags and its two dialogs, and when a video completes they unlock and apply the
 * effect the user tapped. Closing or completing a video requests the next ad through
 * loadInterstitialAd, so a video can be ready for the next locked effect.
 */
package ly.apptnew.newphoto;

import android.widget.Toast;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class AdEventListener
    implements RewardedVideoAdListener
{

    final EditorFragment fragment;

    AdEventListener(EditorFragment editorfragment)
    {
        fragment = editorfragment;
    }

    @Override
    public void onRewardedVideoAdClosed()
    {
        fragment.loadingShown = false;
        fragment.rewardDialog.dismiss();
        fragment.loadInterstitialAd();
        // rewardPending is still true here only if the video closed before
        // onRewardedVideoCompleted cleared it; a duration of 0 is Toast.LENGTH_SHORT.
        if (fragment.rewardPending)
        {
            Toast.makeText(fragment.getContext(), "Please watch Full video", 0).show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened()
    {
    }

    @Override
    public void onRewardedVideoAdLoaded()
    {
        fragment.loadingDialog.dismiss();
        // The ad is shown only when RewardShowClickListener set loadingShown because no ad was
        // ready at tap time; a background preload just dismisses the dialog.
        if (fragment.loadingShown)
        {
            fragment.showInterstitialIfLoaded();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i)
    {
    }

    @Override
    public void onRewarded(RewardItem rewardItem)
    {
    }

    @Override
    public void onRewardedVideoStarted()
    {
    }

    @Override
    public void onRewardedVideoCompleted()
    {
        // Cleared first so that onRewardedVideoAdClosed, which follows, does not show the
        // watch-full-video toast.
        fragment.rewardPending = false;
        fragment.loadingShown = false;
        fragment.rewardDialog.dismiss();
        try
        {
            // Any exception from adding pendingEffect is printed, and the effect is still applied
            // below.
            AppUtils.adapterItems.add(fragment.pendingEffect);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        fragment.applyEffect(fragment.pendingEffect);
        fragment.loadInterstitialAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication()
    {
    }
}
