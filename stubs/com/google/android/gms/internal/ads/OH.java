// Stand-in for Play services' ads signal source: something that hands back a future signal.
package com.google.android.gms.internal.ads;

public interface OH<T> {
    FN<T> a();
}
