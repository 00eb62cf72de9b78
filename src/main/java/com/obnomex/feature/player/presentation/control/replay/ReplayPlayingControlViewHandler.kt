/*
 * Groups the control handlers a replay playback screen needs into one injectable object, exposing
 * each as a public property for callers to drive.
 */
package com.obnomex.feature.player.presentation.control.replay

import com.obnomex.feature.player.presentation.control.ContentAdvisoryViewHandler
import com.obnomex.feature.player.presentation.control.LBannerControlViewHandler
import com.obnomex.feature.player.presentation.control.PersistentIconsHandler
import com.obnomex.feature.player.presentation.control.ProgressControlHandler
import com.obnomex.feature.player.presentation.control.VideoControlViewHandler
import javax.inject.Inject
import skipcontrol.SkipControlViewHandler

class ReplayPlayingControlViewHandler @Inject constructor(
    val videoControlViewHandler: VideoControlViewHandler,
    val progressControlHandler: ProgressControlHandler,
    val skipControlViewHandler: SkipControlViewHandler,
    val persistentIconsHandler: PersistentIconsHandler,
    val contentAdvisoryViewHandler: ContentAdvisoryViewHandler,
    val lBannerControlViewHandler: LBannerControlViewHandler
) {

    /**
     * The initializer runs once at construction, so this holds what
     * lBannerControlViewHandler.adPlaying returned at that moment.
     */
    val lBannerEnabled = lBannerControlViewHandler.adPlaying
}
