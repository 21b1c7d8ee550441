// Stand-in for Play services' ads signal: holds the JSON object built for it.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class mI {
    public final JSONObject a;

    public mI(JSONObject json) {
        this.a = json;
    }
}
