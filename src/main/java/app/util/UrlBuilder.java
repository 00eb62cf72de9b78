package app.util;

import android.net.Uri;

import java.util.Map;

/**
 * Builds the overlay's player and view urls: the given params are added as query parameters.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    /**
     * A null url gives null; for example "https://h/p" with {programId=42} gives
     * "https://h/p?programId=42".
     */
    public static String build(String url, Map<String, ?> params) {
        if (url == null) {
            return null;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, ?> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        return builder.build().toString();
    }
}
