// Stand-in for the Google Mobile Ads SDK (no ad served): a banner's size.
package com.google.android.gms.ads;

public final class AdSize {
    /** Full screen width, height fitted to the screen. */
    public static final AdSize SMART_BANNER = new AdSize();
}
