package com.obnomex.feature.player.presentation.control.live

import com.obnomex.feature.player.presentation.control.ProgressControlHandler
import com.obnomex.feature.player.presentation.control.VideoControlViewHandler
import javax.inject.Inject

/**
 * Holds the control handlers used during live playback, all injected: the holder of the playing
 * control view and the progress bar's handler (the live counterpart of
 * ReplayPlayingControlViewHandler).
 */
class LivePlayingControlViewHandler @Inject constructor(
    val playingControlViewHolder: VideoControlViewHandler,
    val progressControlHandler: ProgressControlHandler,
)
