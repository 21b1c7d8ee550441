// Stand-in for the Play services measurement service: keeps what it is given in memory and answers from it.
package b.c.b.a.c.c;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.a.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.WeakHashMap;

public class Gf {
    private static final Map<Context, Gf> instances = new WeakHashMap<>();

    private final List<String> events = new ArrayList<>();
    private final Map<String, Map<String, Object>> userProperties = new HashMap<>();
    private final List<Bundle> conditionalProperties = new ArrayList<>();
    private final Bundle params = new Bundle();
    private String userId, screenName, screenClass, configKey;

    /** The one Gf for this context. */
    public static synchronized Gf a(Context context) {
        return instances.computeIfAbsent(context, c -> new Gf());
    }

    /** The stand-in has no service to start, so the ids and options are not needed. */
    public static Gf a(Context context, String appId, String apiKey, String origin, Bundle options) {
        return a(context);
    }

    public a_2 f() {
        return new a_2(this);
    }

    /** Number of events logged. */
    public long a() {
        return events.size();
    }

    /** Keeps the given params; hands back all kept params when a reply is wanted. */
    public Bundle a(Bundle bundle, boolean reply) {
        params.putAll(bundle);
        return reply ? new Bundle(params) : null;
    }

    public void a(Bundle conditionalProperty) {
        conditionalProperties.add(new Bundle(conditionalProperty));
    }

    public List<Bundle> a(String origin, String namePrefix) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            if (matches(origin, namePrefix, property.getString("origin"), property.getString("name"))) {
                result.add(new Bundle(property));
            }
        }
        return result;
    }

    public void b(String name, String origin, Bundle extra) {
        conditionalProperties.removeIf(p -> name.equals(p.getString("name")) && Objects.equals(origin, p.getString("origin")));
    }

    public void a(String origin, String name, Object value) {
        userProperties.computeIfAbsent(origin, o -> new HashMap<>()).put(name, value);
    }

    public Map<String, Object> a(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        for (Entry<String, Map<String, Object>> byOrigin : userProperties.entrySet()) {
            for (Entry<String, Object> property : byOrigin.getValue().entrySet()) {
                if (matches(origin, namePrefix, byOrigin.getKey(), property.getKey())) {
                    result.put(property.getKey(), property.getValue());
                }
            }
        }
        return result;
    }

    private static boolean matches(String origin, String namePrefix, String itsOrigin, String itsName) {
        return (origin == null || origin.equals(itsOrigin)) && (namePrefix == null || (itsName != null && itsName.startsWith(namePrefix)));
    }

    public void a(Activity activity, String name, String className) {
        screenName = name;
        screenClass = className != null ? className : activity.getClass().getSimpleName();
    }

    public void a(String userId) {
        this.userId = userId;
    }

    public void a(String name, String origin, Bundle params) {
        // Only the name is kept: origin and params are dropped here, while the real service logs
        // the event with its params.
        events.add(name);
    }

    /** Number of events logged under this name. */
    public int c(String name) {
        return Collections.frequency(events, name);
    }

    public void b(String configKey) {
        this.configKey = configKey;
    }

    public String b() {
        return configKey;
    }

    public String g() {
        return screenName;
    }

    public String c() {
        return screenClass;
    }

    public String d() {
        return userId;
    }

    /** Name of the last event logged. */
    public String e() {
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }
}
