// Stand-in for the Google Mobile Ads SDK (no ad served): an ad request, answered with no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    /** Set by tests alone: interstitial and rewarded loads then fill, and a shown video rewards. */
    public static boolean testFill;

    /** Callbacks arrive later on the main thread, as from a real ad server. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
