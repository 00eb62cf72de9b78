// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): puts a value into an event's JSON payload; a JSON error leaves the key out.
package omidjson;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            android.util.Log.e("OMIDLIB", "JSONException during JSONObject.put for name [" + key + "]", e);
        }
    }
}
