/*
 * Tracks which ad the player is in and keeps the ads loader's AdPlaybackState, the queue items
 * reached through the requester's ads plugin listeners, and the monitor listeners in step with it.
 * updateAdState is the hub. onEvents calls it on track changes, and onTimelineChanged calls it
 * when the current ad has no spot. It passes an ad that is starting to applyAdBreak and an ad that
 * has ended to markAdFailed. The loader's stored group and ad indices are the shared state that
 * lets each transition be handled once. Seeks made in content launch a coroutine that rechecks ad
 * breaks over a window taken from config.
 */
package app.dalvitra

import androidx.media3.common.AdPlaybackState
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import ad.control.AdControl
import app.ads.AdGroupData
import app.ads.AdSlot
import app.ads2.AdItem
import app.ads2.AntiAdSkipConfig
import app.dispatch.AdGroupTimesUpdater
import app.dispatch.LiveStartActivityTask
import app.dispatch.ReplayDeferredTask
import app.network2.JsonConverters
import app.player.dai.DaiPlayer
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoader
import com.obnomex.feature.player.domain.ad.AdType
import com.obnomex.feature.player.domain.queue.item.LiveQueueItem
import com.obnomex.feature.player.domain.queue.item.ReplayQueueItem
import kotlinx.coroutines.launch

/**
 * Holds no state of its own. Every flag, index and job it reads or writes lives on adsLoader, so
 * other users of the same loader see the same values.
 */
class AdPlaybackListener(
    val adsLoader: DalviTraAdsLoader
) : Player.Listener {

    /**
     * Compares the player's ad position with the one stored on adsLoader and handles one of three
     * transitions: content to ad, ad to ad, or ad to content. A call with no change returns at
     * once, so repeated calls from onEvents and onTimelineChanged have no effect. When both
     * positions are unset, no branch runs and the same values are stored again.
     */
    fun updateAdState() {
        val adsRequester = adsLoader.adsRequester
        val monitorManager = adsLoader.monitorManager
        val duration = adsLoader.contentDuration
        val adGroups = adsLoader.pendingAdGroups
        val exoPlayer = adsLoader.currentPlayer
        // A null currentPlayer gives C.INDEX_UNSET for both indices, which reads as "not in an ad".
        val adGroupIndex = exoPlayer.takeIf { player -> player != null }
            ?.currentAdGroupIndex
            ?: C.INDEX_UNSET
        val adIndex = exoPlayer.takeIf { player -> player != null }
            ?.currentAdIndexInAdGroup
            ?: C.INDEX_UNSET
        if (adsLoader.currentAdGroupIndex == adGroupIndex && adsLoader.currentAdIndex == adIndex) {
            return
        }
        // Entering an ad break from content.
        if ((adsLoader.currentAdGroupIndex == C.INDEX_UNSET) && (adGroupIndex != C.INDEX_UNSET)) {
            // Group 0 never takes this end-of-content check. For example, group 2 reached at
            // content position 3600000 with duration 3600000 counts as the end of content.
            if (adGroupIndex >= 1) {
                val totalDuration = duration
                // An unknown duration, or a null currentPlayer (treated as position Long.MAX_VALUE),
                // also counts as reaching the end of content.
                if (totalDuration == null ||
                    (adsLoader.currentPlayer?.contentPosition ?: Long.MAX_VALUE) >= totalDuration
                ) {
                    // Skip the ad groups placed at Long.MAX_VALUE instead of starting this one
                    adsLoader.adGroupTimesUs.forEachIndexed { index, adGroupTimeUs ->
                        if (adGroupTimeUs == Long.MAX_VALUE) {
                            // Every group whose time is Long.MAX_VALUE is skipped, not only
                            // adGroupIndex. The indices are still stored, so the next call sees no
                            // change.
                            adsLoader.adPlaybackState = adsLoader.adPlaybackState.withSkippedAdGroup(index)
                        }
                    }
                    adsLoader.eventListener?.onAdPlaybackState(adsLoader.adPlaybackState)
                    adsLoader.currentAdGroupIndex = adGroupIndex
                    adsLoader.currentAdIndex = adIndex
                    return
                }
            }
            // adGroupIndex is used both for the player's ad groups and for pendingAdGroups, so the
            // two lists must line up. A missing group does nothing here, but the indices are still
            // stored at the end.
            val adGroup = adGroups.elementAtOrNull(adGroupIndex)
            val adItems = adGroup?.adItems
            if (adItems != null) {
                monitorManager?.let { monitorManager ->
                    monitorManager.monitors.forEach { listener ->
                        listener.onAdLoaded()
                    }
                }
                // Each queue item learns that a break of the group's type has begun before the
                // first ad's details are known. applyAdBreak later replaces this bare AdSlot with
                // a full one when the ad has a spot.
                adsRequester?.let {
                    val adType = adGroup.adType
                    (it.handler as DaiPlayer).adsPlugin.listeners.forEach { listener ->
                        listener as AdGroupTimesUpdater
                        // key 0 marks a live item, any other key a replay item
                        when (listener.type) {
                            0 -> {
                                (listener.owner as LiveQueueItem).apply {
                                    currentAdBreak = AdSlot(adType)
                                    // Live items flag a timeline change only for DAI breaks, while
                                    // replay items below do so only for MIDROLL.
                                    if (adType == AdType.DAI) {
                                        isAdStateTimelineChanged = true
                                    }
                                    (getPlayer() as MediaPlayerImpl?)?.activity?.runOnUiThread(
                                        LiveStartActivityTask(this, 2)
                                    )
                                    // Actions are narrowed to 5 for the length of the break. The
                                    // ad-to-content branch widens them again.
                                    setAvailableActions(5L)
                                    if (adType == AdType.DAI) {
                                        onDaiAdBreakStarted()
                                    }
                                }
                            }
                            else -> {
                                (listener.owner as ReplayQueueItem).apply {
                                    pendingAdBreak = AdSlot(adType)
                                    if (adType == AdType.MIDROLL) {
                                        isAdStateTimelineChanged = true
                                    }
                                    (getPlayer() as MediaPlayerImpl?)?.activity?.runOnUiThread(
                                        ReplayDeferredTask(this, 2)
                                    )
                                    setAvailableActions(5L)
                                }
                            }
                        }
                    }
                }
                // adIndex is the position within the group. A missing item skips applyAdBreak, but
                // the indices are still recorded.
                val adItem = adItems.elementAtOrNull(adIndex)
                if (adItem != null) {
                    val count = adItems.size
                    val positions = DalviTraAdsLoader.getAdPosition(0, adItems)
                    val positionInList = DalviTraAdsLoader.getAdPosition(adIndex, adItems)
                    // adIndex is shown 1-based: the first ad of a 3-ad group gives adIndex 1 and
                    // adsCount 3. firstAdPosition is always computed from index 0.
                    val adGroupData = AdGroupData(
                        adIndex = adIndex + 1,
                        adsCount = count,
                        firstAdPosition = positions,
                        currentAdPosition = positionInList
                    )
                    // firstAd is true only on this path and is passed on to notifyBreakStart.
                    applyAdBreak(
                        adItem,
                        adGroupData,
                        true,
                        adGroupIndex,
                        adIndex
                    )
                }
            }
        } else if ((adsLoader.currentAdGroupIndex != C.INDEX_UNSET) && (adGroupIndex != C.INDEX_UNSET)) {
            // Moving from one ad to another, within a group or across groups. The previous ad,
            // found by the stored indices, is closed first so its playback state and monitor flags
            // are settled before the next ad starts.
            adGroups.elementAtOrNull(adsLoader.currentAdGroupIndex)?.let { adGroup ->
                val adItem = adGroup.adItems.elementAtOrNull(adsLoader.currentAdIndex)
                if (adItem != null) {
                    markAdFailed(adItem, adsLoader.currentAdGroupIndex, adsLoader.currentAdIndex)
                }
            }
            adGroups.elementAtOrNull(adGroupIndex)?.let { adGroup ->
                val adItem = adGroup.adItems.elementAtOrNull(adIndex)
                if (adItem != null) {
                    val count = adGroup.adItems.size
                    // Counts are built the same way as on the entry path, here from the new group.
                    val positions = DalviTraAdsLoader.getAdPosition(0, adGroup.adItems)
                    val positionInList = DalviTraAdsLoader.getAdPosition(adIndex, adGroup.adItems)
                    val adGroupData = AdGroupData(
                        adIndex = adIndex + 1,
                        adsCount = count,
                        firstAdPosition = positions,
                        currentAdPosition = positionInList
                    )
                    // firstAd is false here, so a break start on this item is reported as a later
                    // ad rather than one entered from content.
                    applyAdBreak(
                        adItem,
                        adGroupData,
                        false,
                        adGroupIndex,
                        adIndex
                    )
                }
            }
        } else if ((adsLoader.currentAdGroupIndex != C.INDEX_UNSET) && (adGroupIndex == C.INDEX_UNSET)) {
            // Leaving ads for content. Everything here, including restoring actions and
            // onAdFinished, runs only if the stored group is still found in pendingAdGroups.
            adGroups.elementAtOrNull(adsLoader.currentAdGroupIndex)?.let { adGroup ->
                val adItem = adGroup.adItems.elementAtOrNull(adsLoader.currentAdIndex)
                if (adItem != null) {
                    markAdFailed(adItem, adsLoader.currentAdGroupIndex, adsLoader.currentAdIndex)
                }
                // Undoes what the content-to-ad branch set: the ad break is cleared, actions are
                // widened, and the UI task is posted with 1 instead of 2.
                adsRequester?.let {
                    (it.handler as DaiPlayer).adsPlugin.listeners.forEach { listener ->
                        listener as AdGroupTimesUpdater
                        when (listener.type) {
                            0 -> {
                                (listener.owner as LiveQueueItem).apply {
                                    // Both config keys default to true when absent.
                                    val livePauseEnabled =
                                        ((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBooleanOrDefault(
                                            "playerLivePauseAllowed",
                                            true
                                        )
                                    val liveTimeShiftEnabled =
                                        (playerConfig.config as ConfigImpl).getBooleanOrDefault(
                                            "playerLiveTimeShiftingAllowed",
                                            true
                                        )
                                    val interactive = mediaItem.media.features.startOver
                                    // Worked values: pause allowed with startOver true gives 519,
                                    // and time shifting then adds 328 for 847, the value replay
                                    // items get below. With startOver false or null, the value
                                    // stays 5.
                                    var capabilities = if (livePauseEnabled && interactive == true) {
                                        519L
                                    } else {
                                        5L
                                    }
                                    if (liveTimeShiftEnabled && interactive == true) {
                                        capabilities += 328L
                                    }
                                    setAvailableActions(capabilities)
                                    currentAdBreak = null
                                    (getPlayer() as MediaPlayerImpl?)?.activity?.runOnUiThread(
                                        LiveStartActivityTask(this, 1)
                                    )
                                }
                            }
                            else -> {
                                (listener.owner as ReplayQueueItem).apply {
                                    // Replay items always get 847 back, with no config check.
                                    setAvailableActions(847L)
                                    pendingAdBreak = null
                                    (getPlayer() as MediaPlayerImpl?)?.activity?.runOnUiThread(
                                        ReplayDeferredTask(this, 1)
                                    )
                                }
                            }
                        }
                    }
                }
                // recordNow runs after the queue items are restored and before monitors hear
                // onAdFinished.
                adsLoader.adPlaybackController.adConfig?.recordNow()
                monitorManager?.let { monitorManager ->
                    monitorManager.monitors.forEach { listener ->
                        listener.onAdFinished()
                    }
                }
            }
        }
        // Stored only after the branch work, because markAdFailed and the lookups above need the
        // previous ad's indices.
        adsLoader.currentAdGroupIndex = adGroupIndex
        adsLoader.currentAdIndex = adIndex
    }

    /**
     * Closes an ad that has stopped playing. It marks the ad played in adPlaybackState unless it
     * is already in error or skipped, clears the selected ad and the queue items' ad break when
     * the ad had a spot, and resets the monitor's per-ad flags. It records the ad as played, never
     * as an error.
     */
    internal fun markAdFailed(
        adItem: AdItem,
        adGroupIndex: Int,
        adIndex: Int
    ) {
        val adSpot = adItem.dalviTraAdSpotItem
        val state = adsLoader.adPlaybackState
        // An ad already in error is left alone entirely: no state change, no clearing, no monitor
        // reset. The bounds checks cover groups the state lacks and groups whose count is unset.
        if (adGroupIndex < state.adGroupCount) {
            val adGroup = state.getAdGroup(adGroupIndex)
            if (adGroup.count != C.LENGTH_UNSET && adIndex < adGroup.count &&
                adGroup.states[adIndex] == AdPlaybackState.AD_STATE_ERROR
            ) {
                return
            }
        }
        // This lookup has no bounds check, so the indices must exist in adPlaybackState. A skipped
        // ad, such as one without a spot skipped by applyAdBreak, stays skipped rather than
        // becoming played.
        if (adsLoader.adPlaybackState.getAdGroup(adGroupIndex).states[adIndex] != AdPlaybackState.AD_STATE_SKIPPED) {
            adsLoader.adPlaybackState = adsLoader.adPlaybackState.withPlayedAd(adGroupIndex, adIndex)
            adsLoader.eventListener?.onAdPlaybackState(adsLoader.adPlaybackState)
        }
        // Only ads with a spot set selectedAd and a full AdSlot in applyAdBreak, so only they are
        // cleared here.
        if (adSpot != null) {
            adsLoader.selectedAd = null
            adsLoader.adsRequester?.let {
                (it.handler as DaiPlayer).adsPlugin.listeners.forEach { listener ->
                    listener as AdGroupTimesUpdater
                    when (listener.type) {
                        0 -> {
                            (listener.owner as LiveQueueItem).currentAdBreak = null
                        }
                        else -> {
                            (listener.owner as ReplayQueueItem).pendingAdBreak = null
                        }
                    }
                }
            }
        }
        adsLoader.monitorManager?.let { monitor ->
            if (adSpot != null) {
                // The ended flag suppresses onAdSkipped, so an ad whose monitor already reports
                // ended is not also reported as skipped.
                if (!monitor.ended) {
                    monitor.monitors.forEach { listener ->
                        listener.onAdSkipped()
                    }
                }
            }
            // The flags are reset for every closed ad, with or without a spot, so the next ad's
            // buffering and pause tracking start fresh.
            monitor.adsLoaded = false
            monitor.adsRequested = false
            monitor.released = false
            monitor.paused = false
            monitor.ended = false
            monitor.buffering = false
            // notifyBreakEnd runs after the reset, and only for the item marked as the end of its
            // break.
            if (adItem.isAdBreakEnd) {
                monitor.notifyBreakEnd(adItem)
            }
        }
    }

    /**
     * Starts one ad. An item without a spot is marked skipped in adPlaybackState at once. An item
     * with a spot becomes selectedAd and is pushed, with its group counts and skip settings, to
     * each queue item and to a renderer that implements AdControl.
     */
    internal fun applyAdBreak(
        adItem: AdItem,
        adGroupData: AdGroupData?,
        firstAd: Boolean,
        adGroupIndex: Int,
        adIndex: Int
    ) {
        val adSpot = adItem.dalviTraAdSpotItem
        val adType = adItem.adType
        if (adSpot == null) {
            // The skipped state marks the item as not to be played. onTimelineChanged calls
            // updateAdState for such items so the player's move past them is picked up.
            adsLoader.adPlaybackState = adsLoader.adPlaybackState.withSkippedAd(
                adGroupIndex,
                adIndex
            )
            adsLoader.eventListener?.onAdPlaybackState(adsLoader.adPlaybackState)
        }
        // currentPosition is null when there is no player and is passed to the monitors as is.
        adsLoader.monitorManager?.let { monitorManager ->
            val currentPosition = adsLoader.currentPlayer?.currentPosition
            val adViewProvider = adsLoader.adViewProvider
            // The break-start notice depends only on isAdBreakStart, so it is sent even for an
            // item without a spot, using the item's adType.
            if (adItem.isAdBreakStart) {
                monitorManager.notifyBreakStart(
                    adType, adItem.containerAdBreakTrackingEvents, firstAd
                )
            }
            if (adSpot != null) {
                monitorManager.monitors.forEach { listener ->
                    listener.onAdProgress(
                        adItem.dalviTraAdSpotItem, adItem.bestMediaFileUri,
                        adType, currentPosition, adViewProvider
                    )
                }
            }
        }
        if (adSpot != null) {
            adsLoader.selectedAd = adSpot
            adsLoader.adsRequester?.let {
                val cType = adSpot.title
                // When skippable ads are disabled, both the skip offset and the progress time are null.
                val skipOff = if (adsLoader.skippableAdsEnabled) {
                    adSpot.skipOffset
                } else null
                val brParam = if (adsLoader.skippableAdsEnabled) {
                    adsLoader.brParams?.skippableAdsProgressTime
                } else null
                // Unlike the bare AdSlot set in updateAdState, this one carries the item's own
                // adType, the group data and the skip values.
                val adData = AdSlot(adType, cType, adGroupData, skipOff, brParam)
                (it.handler as DaiPlayer).adsPlugin.listeners.forEach { listener ->
                    listener as AdGroupTimesUpdater
                    when (listener.type) {
                        0 -> {
                            (listener.owner as LiveQueueItem).apply {
                                // The renderer gets the same AdSlot only if it is an AdControl.
                                // Otherwise only the queue item holds it.
                                currentAdBreak = adData
                                ((getPlayer() as MediaPlayerImpl?)?.currentRenderer as? AdControl)?.setPlayerAdItem(adData)
                            }
                        }
                        else -> {
                            (listener.owner as ReplayQueueItem).apply {
                                pendingAdBreak = adData
                                ((getPlayer() as MediaPlayerImpl?)?.currentRenderer as? AdControl)?.setPlayerAdItem(adData)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) = Unit

    override fun onLoadingChanged(isLoading: Boolean) = Unit

    /**
     * Buffering is reported only while an ad plays. The monitor's buffering flag pairs each
     * onBuffering(true) with at most one onBuffering(false), so a READY with no prior buffering
     * sends nothing.
     */
    override fun onPlaybackStateChanged(state: Int) {
        val exoPlayer = adsLoader.currentPlayer
        if (exoPlayer != null) {
            if (exoPlayer.isPlayingAd) {
                adsLoader.monitorManager?.let { monitor ->
                    val listeners = monitor.monitors
                    if (state == Player.STATE_BUFFERING) {
                        monitor.buffering = true
                        listeners.forEach { listener ->
                            listener.onBuffering(true)
                        }
                    }
                    if (state == Player.STATE_READY) {
                        if (monitor.buffering) {
                            monitor.buffering = false
                            listeners.forEach { listener ->
                                listener.onBuffering(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A pause is reported every time playWhenReady turns false during an ad, but a resume only
     * when the paused flag shows a pause was reported first. Both pass the ad last selected by
     * applyAdBreak, which may be null.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val exoPlayer = adsLoader.currentPlayer
        if (exoPlayer != null) {
            if (exoPlayer.isPlayingAd) {
                adsLoader.monitorManager?.let { monitor ->
                    val listeners = monitor.monitors
                    if (playWhenReady) {
                        if (monitor.paused) {
                            monitor.paused = false
                            listeners.forEach { listener ->
                                listener.onAdResumed(adsLoader.selectedAd)
                            }
                        }
                    } else {
                        monitor.paused = true
                        listeners.forEach { listener ->
                            listener.onAdPaused(adsLoader.selectedAd)
                        }
                    }
                }
            }
        }
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) = Unit

    /**
     * Ad transitions are detected on track changes. onEvents receives one batch of events, so
     * several changes in one batch cause a single updateAdState call.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        if (events.contains(Player.EVENT_TRACKS_CHANGED)) {
            updateAdState()
        }
    }

    /**
     * Only a current ad without a spot triggers updateAdState here, so such ads are handled on
     * timeline changes as well as track changes. An empty timeline or a missing player does
     * nothing.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        val exoPlayer = adsLoader.currentPlayer
        if (!timeline.isEmpty) {
            if (exoPlayer != null) {
                val adGroup = adsLoader.pendingAdGroups.elementAtOrNull(exoPlayer.currentAdGroupIndex)
                val adItem = adGroup?.adItems?.elementAtOrNull(exoPlayer.currentAdIndexInAdGroup)
                if (adItem != null) {
                    if (adItem.dalviTraAdSpotItem == null) {
                        updateAdState()
                    }
                }
            }
        }
    }

    /**
     * Only seeks made outside ad playback, or with no player, are handled. The anti-skip config is
     * read fresh on each seek, and a missing key or any read or parse failure leaves config null,
     * so nothing is scheduled.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            val exoPlayer = adsLoader.currentPlayer
            if (exoPlayer == null || !exoPlayer.isPlayingAd) {
                val dalviTraConfig = adsLoader.dalviTraConfig
                val config: AntiAdSkipConfig? = try {
                    val appLaunchValues = (dalviTraConfig.config as ConfigImpl).getAppLaunchValues()
                    var json: String? = null
                    try {
                        json = ConfigImpl.getRequiredValue(appLaunchValues, "playerAntiAdSkipConfig")
                    } catch (e: MissingAppLaunchKeyException) {
                        // no anti ad skip configuration
                    }
                    if (json != null) {
                        // A malformed value throws here and is caught below, giving null.
                        JsonConverters.jsonFactory.decodeFromString(AntiAdSkipConfig.serializer(), json)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                if (config != null) {
                    val checkNextBreakWithin = config.checkNextBreakWithin
                    val postFastForwardDelay = config.postFastForwardDelay
                    val oldPositionMs = oldPosition.contentPositionMs
                    val newPositionMs = newPosition.contentPositionMs
                    // Example with checkNextBreakWithin 10000 and postFastForwardDelay 5000:
                    // forward from 60000 to 120000 gives a window of 60000 to 135000, and back
                    // from 120000 to 60000 gives 60000 to 75000. The window always starts at the
                    // lower position.
                    val (seekFrom, seekTo) = if (oldPositionMs < newPositionMs) {
                        // forwarding
                        oldPositionMs to newPositionMs + postFastForwardDelay + checkNextBreakWithin
                    } else {
                        // rewinding
                        newPositionMs to newPositionMs + postFastForwardDelay + checkNextBreakWithin
                    }
                    // chapterRollPosition keeps the earlier of its current value and seekFrom. For
                    // example, 90000 and a seekFrom of 60000 give 60000, and null takes seekFrom.
                    val scheduledPosition = adsLoader.chapterRollPosition
                    adsLoader.chapterRollPosition = if (scheduledPosition != null) {
                        when (scheduledPosition > seekFrom) {
                            true -> seekFrom
                            false -> scheduledPosition
                        }
                    } else {
                        seekFrom
                    }
                    // Cancelling first leaves only the latest seek's check running, so rapid seeks
                    // replace each other's job.
                    adsLoader.skipPreroll?.cancel()
                    adsLoader.skipPreroll = adsLoader.coroutineScope.launch {
                        adsLoader.checkAdBreaksAfterSeek(config, seekFrom, seekTo)
                    }
                }
            }
        }
    }

    /**
     * Track changes are handled through onEvents instead of here.
     */
    override fun onTracksChanged(tracks: Tracks) = Unit

    override fun onMetadata(metadata: Metadata) = Unit

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = Unit

    override fun onCues(cueGroup: CueGroup) = Unit

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = Unit

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = Unit

    /**
     * Errors during an ad go to every monitor and clear the same per-ad flags that markAdFailed
     * resets. adPlaybackState is left unchanged here.
     */
    override fun onPlayerError(error: PlaybackException) {
        val exoPlayer = adsLoader.currentPlayer
    if (exoPlayer != null) {
        if (exoPlayer.isPlayingAd) {
            adsLoader.monitorManager?.let {  monitor ->
                monitor.monitors.forEach { listener ->
                    listener.onPlaybackError(error)
                }
                monitor.adsLoaded = false
                monitor.adsRequested = false
                monitor.released = false
                monitor.paused = false
                monitor.ended = false
                monitor.buffering = false
            }
        }
    }
}

    override fun onPlayerErrorChanged(error: PlaybackException?) = Unit

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = Unit

    override fun onPositionDiscontinuity(reason: Int) = Unit

    override fun onRenderedFirstFrame() = Unit

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = Unit

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = Unit

    override fun onSurfaceSizeChanged(width: Int, height: Int) = Unit

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) = Unit

    override fun onVideoSizeChanged(videoSize: VideoSize) = Unit

    override fun onIsLoadingChanged(isLoading: Boolean) = Unit

    override fun onCues(cues: MutableList<Cue>) = Unit
}
