/*
 * Wraps one Gf instance and forwards every public instance call to it, so callers get a fixed set
 * of entry points while Gf does the work. The two static factories build or look up a Gf for the
 * context and return the a_2 that Gf's f() supplies, so instances normally come from there rather
 * than from the constructor. The @Size, @WorkerThread and @RequiresPermission annotations are lint
 * hints only, and no argument is checked here.
 */
package com.google.android.gms.measurement.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import b.c.b.a.c.c.Gf;

import java.util.List;
import java.util.Map;

public class a_2
{
    /**
     * Set once in the constructor and never replaced; every method reads it, so a null delegate
     * makes each call throw.
     */
    private final Gf delegate;

    public a_2(Gf delegate)
    {
        this.delegate = delegate;
    }

    @RequiresPermission(allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
    public static a_2 a(@NonNull Context context) {
        return Gf.a(context).f();
    }

    @RequiresPermission(allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
    public static a_2 a(@NonNull Context context, @NonNull String appId, @NonNull String apiKey, @NonNull String origin, Bundle options) {
        return Gf.a(context, appId, apiKey, origin, options).f();
    }

    public long a() {
        return this.delegate.a();
    }
    
    /**
     * Uses the same delegate method as a(Bundle) below, but passes true and returns its Bundle;
     * a(Bundle) passes false and drops the result.
     */
    public Bundle b(final Bundle bundle) {
        return this.delegate.a(bundle, true);
    }

    @WorkerThread
    public List<Bundle> a(@Nullable String origin, @Nullable @Size(max = 23, min = 1) String namePrefix) {
        return this.delegate.a(origin, namePrefix);
    }

    @WorkerThread
    public Map<String, Object> a(@Nullable String origin, @Nullable @Size(max = 24, min = 1) String namePrefix, boolean includeInternal) {
        return this.delegate.a(origin, namePrefix, includeInternal);
    }

    public void a(@NonNull Activity activity, @Nullable @Size(max = 36, min = 1) String name, @Nullable @Size(max = 36, min = 1) String className) {
        this.delegate.a(activity, name, className);
    }

    public void a(final Bundle bundle) {
        this.delegate.a(bundle, false);
    }

    public void a(String origin, String name, Object value) {
        this.delegate.a(origin, name, value);
    }

    public void a(@NonNull @Size(min = 1) String userId) {
        this.delegate.a(userId);
    }

    public void a(@NonNull @Size(max = 24, min = 1) String name, @Nullable String origin, @Nullable Bundle params) {
        this.delegate.a(name, origin, params);
    }

    public void b(@NonNull @Size(min = 1) String configKey) {
        this.delegate.b(configKey);
    }

    public void b(String name, String origin, Bundle extra) {
        this.delegate.b(name, origin, extra);
    }

    /**
     * Routes to the single-argument delegate.a(Bundle), not to the two-argument form that
     * a(Bundle) and b(Bundle) use.
     */
    public void c(@NonNull Bundle conditionalProperty) {
        this.delegate.a(conditionalProperty);
    }

    @WorkerThread
    public int c(@NonNull @Size(min = 1) String name) {
        return this.delegate.c(name);
    }

    public String b() {
        return this.delegate.b();
    }

    /**
     * The getters do not follow the delegate's letters in order: c() reads g(), d() reads c(), e()
     * reads d() and f() reads e().
     */
    @Nullable
    public String c() {
        return this.delegate.g();
    }

    @Nullable
    public String d() {
        return this.delegate.c();
    }

    @Nullable
    public String e() {
        return this.delegate.d();
    }

    @Nullable
    public String f() {
        return this.delegate.e();
    }
}
