package com.obnomex.tornado.player.widget

/**
 * What the play/pause button of the player controls shows: the play icon or the pause icon.
 */
enum class PlayPauseViewState {
    PLAY,
    PAUSE,
}
