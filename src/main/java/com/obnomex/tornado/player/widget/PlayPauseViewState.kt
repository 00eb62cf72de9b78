package com.obnomex.tornado.player.widget

import com.obnomex.tornado.R

/**
 * What the play/pause button of the player controls shows: the play icon or the pause icon.
 * [descriptionRes] is the button's content description and [states] the drawable states merged
 * into the button's own, which pick the icon in its state-list drawable.
 */
enum class PlayPauseViewState(val descriptionRes: Int, val states: IntArray) {
    PLAY(R.string.play, intArrayOf(R.attr.state_play)),
    PAUSE(R.string.pause, intArrayOf(R.attr.state_pause)),
}
