// Stand-in for Play services' ads signal provider: fills a JSON object for a context and key.
package com.google.android.gms.internal.ads;

import android.content.Context;

import org.json.JSONObject;

public interface hg {
    void a(Context context, String key, JSONObject out);
}
