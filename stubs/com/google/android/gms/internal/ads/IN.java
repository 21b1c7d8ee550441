// Stand-in for Play services' ads executor service: runs each task on a real Executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class IN {
    private final Executor executor;

    public IN(Executor executor) {
        this.executor = executor;
    }

    public <T> FN<T> a(Callable<T> task) {
        FN<T> future = new FN<>(task);
        executor.execute(future);
        return future;
    }
}
