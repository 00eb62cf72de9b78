package com.obnomex.feature.player.presentation.control.ad

import android.view.View
import app.player4.MediaPlayer
import app.player4.Playing
import player.base.BasePlayer

/**
 * The ad control's play button: pauses a playing ad and resumes it otherwise, by the player's
 * status (the player is a BasePlayer, as the handler assumes). On this player interface prepare()
 * stops playing when ready and finishPlayback() plays when ready (as ExoPlayerAdapter implements
 * them). With no player, a click does nothing.
 */
class PlayPauseClickListener(private val mediaPlayer: MediaPlayer?) : View.OnClickListener {
    override fun onClick(v: View) {
        val player = mediaPlayer ?: return
        if ((player as BasePlayer).status == Playing) player.prepare() else player.finishPlayback()
    }
}
