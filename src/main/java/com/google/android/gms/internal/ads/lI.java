package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Builds the signal JSON on executor d, not on the calling thread. A null hg gives an empty object
 * instead of failing.
 */
public final class lI implements OH<mI> {
    private final hg a;
    private final String c;
    private final IN d;
    private final Context b;

    public lI(@Nullable hg signals, Context context, String key, IN executor) {
        this.a = signals;
        this.b = context;
        this.c = key;
        this.d = executor;
    }

    @Override
    public final FN<mI> a() {
        // The returned future finishes once the lambda has run on d.
        return this.d.a(() -> {
            JSONObject object = new JSONObject();
            if (a != null) {
                a.a(this.b, this.c, object);
            }
            return new mI(object);
        });
    }
}
