// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, not served by any registry here:
// the JSON answer of an API call, read with Gson.
package com.gigya.android.sdk.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GigyaApiResponse {

    private static final Gson GSON = new Gson();

    private final String json;
    private final JsonObject root;

    public GigyaApiResponse(String json) {
        this.json = json;
        JsonElement parsed = json == null ? null : JsonParser.parseString(json);
        this.root = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    public Gson getGson() {
        return GSON;
    }

    public String asJson() {
        return json;
    }

    /** The value at [key] as [type], or null when the response has no such key. */
    public <V> V getField(String key, Class<V> type) {
        JsonElement element = root.get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return GSON.fromJson(element, type);
    }

    public int getErrorCode() {
        JsonElement element = root.get("errorCode");
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }

    public String getErrorDetails() {
        JsonElement element = root.get("errorDetails");
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    public int getStatusCode() {
        JsonElement element = root.get("statusCode");
        return element == null || element.isJsonNull() ? 200 : element.getAsInt();
    }

    @Override
    public String toString() {
        return json;
    }
}
