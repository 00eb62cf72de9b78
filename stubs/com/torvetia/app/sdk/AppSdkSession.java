// Stand-in for the Nielsen App SDK (shipped renamed as com.torvetia.app.sdk; not served by any registry
// here): one measurement session. It keeps the metadata, play state and playhead the app reports and
// answers whether each call was accepted; nothing is sent anywhere.
package com.torvetia.app.sdk;

import android.util.Pair;
import org.json.JSONException;
import org.json.JSONObject;

public class AppSdkSession {

    /** Told of each API call; the stand-in has none. */
    public AppApiListener m;

    private final JSONObject config;
    private JSONObject metadata;
    private boolean playing;
    private long playheadSeconds = -1;

    AppSdkSession(JSONObject config) {
        this.config = config;
    }

    /** Logs a message about this session. */
    public void i(char level, String message) {
        c_2.log(level, message);
    }

    /** play: starts a session with the given channel JSON. */
    public boolean w(String channelJson) {
        if (!isJsonObject(channelJson)) {
            return false;
        }
        playing = true;
        return true;
    }

    /** loadMetadata: keeps the content metadata JSON. */
    public boolean t(String metadataJson) {
        if (!isJsonObject(metadataJson)) {
            return false;
        }
        try {
            metadata = new JSONObject(metadataJson);
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    /** setPlayheadPosition, in seconds. */
    public boolean v(long seconds) {
        if (seconds < 0) {
            return false;
        }
        playheadSeconds = seconds;
        return true;
    }

    /** stop: answers (success, killed); a stand-in session is never killed. */
    public Pair<Boolean, Boolean> g() {
        boolean wasPlaying = playing;
        playing = false;
        return new Pair<>(wasPlaying, false);
    }

    /** end: ends the content; its metadata is dropped. */
    public boolean f() {
        playing = false;
        metadata = null;
        playheadSeconds = -1;
        return true;
    }

    /** staticEnd: ends static (non-video) content. */
    public boolean h() {
        metadata = null;
        return true;
    }

    private static boolean isJsonObject(String json) {
        if (json == null) {
            return false;
        }
        try {
            new JSONObject(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
