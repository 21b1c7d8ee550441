package ly.apptnew.newphoto;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.b_2;

import ly.apptnew.gallery.ShareActivity;

/**
 * Listens to the ad shown by ShowAdRunnable. Only a() acts; the other callbacks are empty.
 */
class ShareAdListener extends b_2 {
    final ShowAdRunnable owner;

    ShareAdListener(ShowAdRunnable showAdRunnable) {
        this.owner = showAdRunnable;
    }

    // Opens the share screen once the ad is done
    @Override
    public void a() {
        // Uses the host fragment's context; the share screen starts from it right after the
        // interstitial call.
        AppUtils.loadInterstitial(owner.listener.host.getContext());
        Context context = owner.listener.host.getContext();
        Intent intent = new Intent(owner.listener.host.getContext(), ShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
