package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The overlay backend's answer for a live program or a project: its status ("disabled" turns the
 * overlay off) and the url of what comes next.
 */
public final class ConfigResponse {
    public final String status;
    public final String url;

    public ConfigResponse(String status, String url) {
        this.status = status;
        this.url = url;
    }

    /**
     * Missing keys read as null; a body that is not an object throws JSONException.
     */
    public static ConfigResponse fromJson(JSONObject json) throws JSONException {
        return new ConfigResponse(json.isNull("status") ? null : json.getString("status"),
                json.isNull("url") ? null : json.getString("url"));
    }
}
