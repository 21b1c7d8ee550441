/*
 * Decides, after a saved image is scanned, whether to show a full-screen ad or open ShareActivity
 * directly, throttled by the "adshowtime" preference that holds the last show time in epoch
 * seconds.
 */
package ly.apptnew.newphoto;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import ly.apptnew.gallery.ShareActivity;

class ShowAdRunnable implements Runnable
{
    final ScanCompletedListener listener;

    ShowAdRunnable(ScanCompletedListener scancompletedlistener)
    {
        listener = scancompletedlistener;
    }

    @Override
    public void run()
    {
        // Epoch seconds cast to int; with 1000000123 now and 1000000000 stored, the gap of 123 is
        // compared with AppUtils.adIntervalSeconds.
        int nowSeconds = (int)TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // Show the interstitial only once the interval since the last one has passed, otherwise open sharing directly
        if (nowSeconds - Integer.parseInt(listener.fragment.prefsHelper.getValue("adshowtime")) >= AppUtils.adIntervalSeconds)
        {
            // The timestamp is updated whenever the interval has passed, even when no ad ends up
            // shown.
            listener.fragment.prefsHelper.setValue("adshowtime", nowSeconds);
            if (AppUtils.interstitialAd != null && AppUtils.interstitialAd.isLoaded())
            {
                AppUtils.interstitialAd.show();
            } else
            {
                // With no loaded ad, a new load is requested for next time and sharing opens at
                // once.
                AppUtils.loadInterstitial(listener.fragment.getContext());
                listener.fragment.getContext().startActivity(new Intent(listener.fragment.getContext(), ShareActivity.class));
            }
            AppUtils.interstitialAd.setAdListener(new ShareAdListener(this));
            return;
        } else
        {
            listener.fragment.getContext().startActivity(new Intent(listener.fragment.getContext(), ShareActivity.class));
            return;
        }
    }
}
