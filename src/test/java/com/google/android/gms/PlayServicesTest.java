/*
 * JVM unit tests that call Play Services classes directly, using a ContextWrapper with no base as
 * the context. One test checks that signal JSON is built on an executor thread; the other two
 * check that the values passed to the measurement object come back from its getters.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.google.android.gms.internal.ads.IN;
import com.google.android.gms.internal.ads.lI;
import com.google.android.gms.internal.ads.mI;
import com.google.android.gms.measurement.a.a_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;

public class PlayServicesTest {
    /**
     * Has no base context; the first test only compares it by identity.
     */
    private final Context context = new ContextWrapper(null);

    @Test
    public void signalJsonIsBuiltOnTheExecutor() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Recorded so the lambda can tell whether it ran on another thread; the expected offCaller
        // true shows the work went through the executor.
        Thread caller = Thread.currentThread();
        try {
            IN in = new IN(executor);
            // The lambda writes two keys into the JSON object it is handed; JSONException is
            // checked, so it is rethrown as AssertionError and fails the test.
            mI signal = new lI((ctx, key, out) -> {
                try {
                    out.put(key, ctx == context);
                    out.put("offCaller", Thread.currentThread() != caller);
                } catch (org.json.JSONException e) {
                    throw new AssertionError(e);
                }
            }, context, "sig", in).a().get();
            // The whole string is compared, so key order matters as well as the values.
            assertEquals("{\"sig\":true,\"offCaller\":true}", signal.a.toString());
            // With a null lambda, the test expects an empty JSON object rather than an exception.
            assertEquals(0, new lI(null, context, "sig", in).a().get().a.length());
        } finally {
            // Shut down in finally so that a failed assertion does not leave the worker thread
            // alive.
            executor.shutdown();
        }
    }

    @Test
    public void measurementCallsReachTheDelegate() {
        a_2 api = a_2.a(context);
        api.a("user-7");
        api.b("config");
        api.a((android.app.Activity) null, "Home", "HomeScreen");
        api.a("open", "app", new Bundle());
        api.a("share", "app", null);
        api.a("open", "app", null);

        // A separate object built through the other factory, yet same.e() is expected to return
        // user-7, so the two share the state that was set through api.
        a_2 same = a_2.a(context, "id", "key", "app", null);
        assertNotSame(api, same);
        assertEquals("user-7", same.e());
        assertEquals("config", api.b());
        assertEquals("Home", api.c());
        assertEquals("HomeScreen", api.d());
        assertEquals("open", api.f());
        // The three name-origin-bundle calls above give the count 3, and two of them used open,
        // whether or not a Bundle was passed.
        assertEquals(3L, api.a());
        assertEquals(2, api.c("open"));
    }

    @Test
    public void propertiesAndParamsAreKeptByTheDelegate() {
        a_2 api = a_2.a(context);
        api.a("app", "level", 3L);
        api.a("other", "level", 9L);
        // Only the app origin's level is expected; the prefix lev with false still matches it, and
        // other's value of 9 is left out.
        assertEquals(Collections.singletonMap("level", 3L), api.a("app", "lev", false));

        Bundle property = new Bundle();
        property.putString("origin", "app");
        property.putString("name", "vip");
        api.c(property);
        // The lookup by origin app and prefix v is expected to find the one Bundle stored through
        // c.
        List<Bundle> kept = api.a("app", "v");
        assertEquals(1, kept.size());
        assertEquals("vip", kept.get(0).getString("name"));
        api.b("vip", "app", null);
        // After b with the same name and origin, the list for app is expected to be empty.
        assertTrue(api.a("app", null).isEmpty());

        Bundle first = new Bundle();
        first.putInt("a", 1);
        api.a(first);
        Bundle second = new Bundle();
        second.putInt("b", 2);
        // The reply is expected to hold the keys of both bundles, so what a(first) stored is
        // merged with second.
        Bundle reply = api.b(second);
        assertEquals(1, reply.getInt("a"));
        assertEquals(2, reply.getInt("b"));
    }
}
