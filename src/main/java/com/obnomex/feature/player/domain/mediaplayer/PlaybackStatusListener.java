/*
 * Turns media player status changes into values of the playbackState flow owned by the given
 * PlaybackManager. It writes BUFFERING or IDLE for a few statuses, which it picks by their enum
 * ordinal.
 */
package com.obnomex.feature.player.domain.mediaplayer;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.player.events2.PlayerStatusListener;

public final class PlaybackStatusListener implements PlayerStatusListener {
    public final PlaybackManager playbackManager;

    public PlaybackStatusListener(PlaybackManager playbackManager) {
        this.playbackManager = playbackManager;
    }

    @Override
    public final void onStatusChanged(MediaPlayer.Status mediaPlayer$Status) {
        MutableStateFlow playbackState = this.playbackManager.playbackState;
        // The match uses each status constant's position in its enum, so reordering those
        // constants changes which statuses reach the branches below.
        int ordinal = mediaPlayer$Status.ordinal();
        // Other statuses leave the playback state untouched.
        if (ordinal == 2) {
            playbackState.setValue(PlaybackManager.PlaybackState.BUFFERING);
        } else if (ordinal == 0 || ordinal == 5) {
            playbackState.setValue(PlaybackManager.PlaybackState.IDLE);
        }
    }
}
