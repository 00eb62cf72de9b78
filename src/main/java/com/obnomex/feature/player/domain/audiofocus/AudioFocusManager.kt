package com.obnomex.feature.player.domain.audiofocus

import app.player4.PlayerCallback

/**
 * Holds the player's audio focus: asks for it when playback starts and gives it back when playback ends.
 */
interface AudioFocusManager {
    fun requestFocus()

    fun abandonFocus()

    /** Run when another app takes the focus (the media player pauses). */
    var focusCallback: (() -> Unit)?

    /** Requests the focus each time the player it listens to starts playing. */
    val focusHandler: PlayerCallback
}
