package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Builds the signal JSON on the given executor, not on the calling thread. A null hg gives an empty
 * object instead of failing.
 */
public final class lI implements OH<mI> {
    private final hg signals;
    private final String key;
    private final IN executor;
    private final Context context;

    public lI(@Nullable hg signals, Context context, String key, IN executor) {
        this.signals = signals;
        this.context = context;
        this.key = key;
        this.executor = executor;
    }

    @Override
    public final FN<mI> a() {
        // The returned future finishes once the lambda has run on the executor.
        return this.executor.a(() -> {
            JSONObject object = new JSONObject();
            if (signals != null) {
                signals.a(this.context, this.key, object);
            }
            return new mI(object);
        });
    }
}
