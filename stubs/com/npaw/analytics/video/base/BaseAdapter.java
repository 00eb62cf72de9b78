// Stand-in for the NPAW video-analytics SDK (com.npaw, not served by any registry here):
// the base of player and ad adapters. It keeps the playback state the fire* calls describe and the
// video adapter it belongs to; nothing is reported anywhere.
package com.npaw.analytics.video.base;

import com.npaw.analytics.video.VideoAdapter;
import java.util.Map;

public abstract class BaseAdapter {

    private Object player;
    private VideoAdapter videoAdapter;
    private boolean started;
    private boolean joined;
    private boolean paused;
    private boolean buffering;
    private String lastErrorCode;
    private String lastErrorMessage;
    private int customEvents;

    protected BaseAdapter(Object player) {
        this.player = player;
    }

    public Object getPlayer() {
        return player;
    }

    public void setPlayer(Object player) {
        this.player = player;
    }

    public VideoAdapter getVideoAdapter() {
        return videoAdapter;
    }

    public void setVideoAdapter(VideoAdapter videoAdapter) {
        this.videoAdapter = videoAdapter;
    }

    public Double getPlayhead() {
        return null;
    }

    public Long getBitrate() {
        return null;
    }

    public Double getDuration() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getResource() {
        return null;
    }

    public String getPlayerName() {
        return null;
    }

    public void fireStart() {
        started = true;
    }

    public void fireJoin() {
        if (started) {
            joined = true;
        }
    }

    public void firePause() {
        if (joined) {
            paused = true;
        }
    }

    public void fireResume() {
        paused = false;
    }

    public void fireBufferBegin() {
        if (started) {
            buffering = true;
        }
    }

    public void fireBufferEnd() {
        buffering = false;
    }

    public void fireError(String code, String message) {
        lastErrorCode = code;
        lastErrorMessage = message;
    }

    public void fireStop() {
        fireStop(null);
    }

    public void fireStop(Map<String, String> params) {
        started = false;
        joined = false;
        paused = false;
        buffering = false;
    }

    /** A custom event of the view, such as "Fallback"; the stand-in only counts it. */
    public void fireEvent(String eventName) {
        customEvents++;
    }

    /** Ends the adapter's view and lets go of its player. */
    public void dispose() {
        fireStop();
        player = null;
    }
}
