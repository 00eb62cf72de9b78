package com.obnomex.feature.player.domain.audiofocus

/**
 * Holds the player's audio focus: asks for it when playback starts and gives it back when playback ends.
 */
interface AudioFocusManager {
    fun requestFocus()

    fun abandonFocus()
}
