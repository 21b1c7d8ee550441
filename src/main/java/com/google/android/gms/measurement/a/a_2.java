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
    private final Gf a;

    public a_2(Gf delegate)
    {
        this.a = delegate;
    }

    @RequiresPermission(allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
    public static a_2 a(@NonNull Context context) {
        // Both factories return the f() result of the Gf instance made for that context.
        return Gf.a(context).f();
    }

    @RequiresPermission(allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
    public static a_2 a(@NonNull Context context, @NonNull String str, @NonNull String str2, @NonNull String str3, Bundle bundle) {
        return Gf.a(context, str, str2, str3, bundle).f();
    }

    public long a() {
        return this.a.a();
    }
    
    /**
     * Shares Gf.a(Bundle, boolean) with a(Bundle). b passes true and a passes false, and that flag
     * is the only difference.
     */
    public Bundle b(final Bundle bundle) {
        return this.a.a(bundle, true);
    }

    @WorkerThread
    public List<Bundle> a(@Nullable String str, @Nullable @Size(max = 23, min = 1) String str2) {
        return this.a.a(str, str2);
    }

    @WorkerThread
    public Map<String, Object> a(@Nullable String str, @Nullable @Size(max = 24, min = 1) String str2, boolean z) {
        return this.a.a(str, str2, z);
    }

    public void a(@NonNull Activity activity, @Nullable @Size(max = 36, min = 1) String str, @Nullable @Size(max = 36, min = 1) String str2) {
        this.a.a(activity, str, str2);
    }

    public void a(final Bundle bundle) {
        this.a.a(bundle, false);
    }

    public void a(String setUserPropertyNew, String napi_value, Object napi_valueLong) {
        this.a.a(setUserPropertyNew, napi_value, napi_valueLong);
    }

    public void a(@NonNull @Size(min = 1) String userId) {
        this.a.a(userId);
    }

    public void a(@NonNull @Size(max = 24, min = 1) String name, @Nullable String params, @Nullable Bundle lparams) {
        this.a.a(name, params, lparams);
    }

    public void b(@NonNull @Size(min = 1) String apiConfigKey) {
        this.a.b(apiConfigKey);
    }

    public void b(String clearConditionalUserProperty, String keyCriteria, Bundle isEnabledBundle) {
        this.a.b(clearConditionalUserProperty, keyCriteria, isEnabledBundle);
    }

    /**
     * c(Bundle) goes to the one-argument Gf.a, not to the two-argument overload used by a(Bundle)
     * and b(Bundle).
     */
    public void c(@NonNull Bundle lparamsBundle) {
        this.a.a(lparamsBundle);
    }

    @WorkerThread
    public int c(@NonNull @Size(min = 1) String type) {
        return this.a.c(type);
    }

    public String b() {
        return this.a.b();
    }

    /**
     * c, d, e and f forward to Gf's g, c, d and e in that order, not name for name.
     */
    @Nullable
    public String c() {
        return this.a.g();
    }

    @Nullable
    public String d() {
        return this.a.c();
    }

    @Nullable
    public String e() {
        return this.a.d();
    }

    @Nullable
    public String f() {
        return this.a.e();
    }
}
