package com.obnomex.feature.player.presentation.control.replay

import com.obnomex.feature.player.presentation.control.ContentAdvisoryViewHandler
import com.obnomex.feature.player.presentation.control.LBannerControlViewHandler
import com.obnomex.feature.player.presentation.control.PersistentIconsHandler
import com.obnomex.feature.player.presentation.control.ProgressControlHandler
import com.obnomex.feature.player.presentation.control.VideoControlViewHandler
import javax.inject.Inject
import skipcontrol.SkipControlViewHandler

/**
 * Holds the control handlers used during replay playback, all injected.
 */
class ReplayPlayingControlViewHandler @Inject constructor(
    private val videoControlViewHandler: VideoControlViewHandler,
    private val progressControlHandler: ProgressControlHandler,
    private val skipControlViewHandler: SkipControlViewHandler,
    private val persistentIconsHandler: PersistentIconsHandler,
    private val contentAdvisoryViewHandler: ContentAdvisoryViewHandler,
    private val lBannerControlViewHandler: LBannerControlViewHandler
) {

    /**
     * Read once when the object is built, so later reassignment of adPlaying is not reflected
     * here.
     */
    val lBannerEnabled = lBannerControlViewHandler.adPlaying
}
