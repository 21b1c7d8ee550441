// Stand-in for Play services' ads future: the result of a task handed to IN.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class FN<V> extends FutureTask<V> {
    public FN(Callable<V> task) {
        super(task);
    }
}
