package com.obnomex.feature.player.domain.mediaplayer

/**
 * The player container, as its status listeners see it.
 */
interface MediaPlayer {

    /**
     * PlaybackStatusListener reads the ordinals: LOADING is 2, EMPTY (0) and STOPPED (5) are idle.
     */
    enum class Status {
        EMPTY,
        PLAYING,
        LOADING,
        PAUSED,
        COMPLETED,
        STOPPED,
    }
}
