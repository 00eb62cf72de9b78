/*
 * Turns Media3 analytics callbacks into status updates and counters on a BasePlayerWrapper
 * presenter, and most overrides here have empty bodies that drop the event. Six handlers act:
 * dropped frames add to presenter.droppedFrames, playWhenReady and playback-state changes call
 * updateStatus, player errors are posted to the presenter's handler, position discontinuities
 * report seeks and ad exits, and video size changes reset the aspect ratio of the surface and
 * subtitle containers. All shared state lives on the presenter, not here. playbackState keeps the
 * previous Media3 state for the next callback, and seekPending is consumed when playback becomes
 * ready or goes idle. onPlaybackStateChanged must read the stored state before it overwrites it at
 * its end.
 */
package app.player.dai

import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioSink
import app.player4.Buffering
import app.player4.BufferingEnd
import app.player4.Completed
import app.player4.Paused
import app.player4.Playing
import app.player4.Prepared
import app.player4.Seek
import app.player4.Stopped
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import java.io.IOException
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize

/**
 * Holds no fields besides presenter, so the counters, flags and last playback state are all read
 * and written on the presenter passed in.
 */
internal class PlayerEventListener(private val presenter: BasePlayerWrapper) : AnalyticsListener {
    /**
     * Empty bodies like this one take the event and ignore it, so reacting to a new event means
     * filling in the matching override here.
     */
    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) {
    }

    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long
    ) {
    }

    override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
    }

    override fun onAudioDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
    }

    override fun onAudioEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
    }

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
    }

    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, playoutStartSystemTimeMs: Long) {
    }

    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) {
    }

    override fun onAudioTrackInitialized(eventTime: AnalyticsListener.EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {
    }

    override fun onAudioTrackReleased(eventTime: AnalyticsListener.EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {
    }

    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
    }

    override fun onAvailableCommandsChanged(eventTime: AnalyticsListener.EventTime, availableCommands: Player.Commands) {
    }

    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
    }

    override fun onCues(eventTime: AnalyticsListener.EventTime, cues: List<androidx.media3.common.text.Cue>) {
    }

    override fun onDownstreamFormatChanged(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
    }

    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {
    }

    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {
    }

    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {
    }

    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime) {
    }

    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {
    }

    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {
    }

    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
        // Adds to a running total on the presenter, and nothing in this listener resets it, so
        // drops of 3 and then 5 leave the total 8 higher.
        presenter.droppedFrames += droppedFrames
    }

    override fun onEvents(player: Player, events: androidx.media3.exoplayer.analytics.AnalyticsListener.Events) {
    }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
    }

    override fun onLoadCanceled(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
    }

    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
    }

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
    }

    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
    }

    override fun onLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
    }

    override fun onMediaItemTransition(eventTime: AnalyticsListener.EventTime, mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(eventTime: AnalyticsListener.EventTime, mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {
    }

    override fun onPlayWhenReadyChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, reason: Int) {
        // Fires on every playWhenReady toggle, whatever the playback state or reason, so Playing
        // can be reported while still buffering. The ready branch of onPlaybackStateChanged then
        // reports Playing or Paused again, so updateStatus can get the same value twice in a row.
        presenter.updateStatus(if (playWhenReady) Playing else Paused)
    }

    override fun onPlaybackParametersChanged(eventTime: AnalyticsListener.EventTime, playbackParameters: PlaybackParameters) {
    }

    /**
     * Maps the new Media3 state to one or more statuses and then stores it, and values outside 1
     * to 4 emit nothing but are still stored.
     */
    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, playbackState: Int) {
        with(presenter) {
            when (playbackState) {
                // idle
                1 -> {
                    updateStatus(Stopped)
                    // Going idle drops any pending seek, so a later ready does not report Prepared
                    // for it.
                    seekPending = false
                }

                // buffering
                2 -> {
                    // Emitted on each entry to buffering, and the matching BufferingEnd comes only
                    // from the ready branch below.
                    updateStatus(Buffering)
                }

                // ready
                3 -> {
                    // presenter.playbackState still holds the previous state here because it is
                    // overwritten only after the when, so buffering followed by ready gives
                    // BufferingEnd.
                    if (presenter.playbackState == 2)
                        updateStatus(BufferingEnd)
                    // Statuses pile up in order: from buffering with a seek pending and
                    // playWhenReady true, this branch emits BufferingEnd, Prepared, Playing, while
                    // from idle with no seek and playWhenReady false it emits only Paused.
                    if (seekPending) {
                        seekPending = false
                        updateStatus(Prepared)
                    }
                    // A null player, or playWhenReady being false, gives Paused.
                    updateStatus(if (player?.playWhenReady == true) Playing else Paused)
                }

                // ended
                4 -> {
                    // Ended only reports Completed and leaves seekPending untouched.
                    updateStatus(Completed)
                }
            }
            // Must stay after the when, because if moved above it the check in the ready branch
            // would compare against 3 and BufferingEnd would never be sent.
            presenter.playbackState = playbackState
        }
    }

    override fun onPlaybackSuppressionReasonChanged(eventTime: AnalyticsListener.EventTime, playbackSuppressionReason: Int) {
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        // Deferred through the handler, so the error is reported after this callback returns
        // instead of inside it; the base builds a PlayerEngineError from the code name.
        presenter.handler.post { presenter.reportError(error.errorCodeName, error, false) }
    }

    override fun onPlayerErrorChanged(eventTime: AnalyticsListener.EventTime, error: PlaybackException?) {
    }

    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {
    }

    /**
     * Kept empty, since state handling lives in onPlaybackStateChanged and onPlayWhenReadyChanged.
     */
    override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
    }

    /**
     * This two-argument overload does nothing, and seeks and ad exits are handled by the
     * four-argument overload further down.
     */
    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {
    }

    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
    }

    override fun onRendererReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        rendererIndex: Int,
        rendererType: Int,
        ready: Boolean
    ) {
    }

    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
    }

    override fun onSkipSilenceEnabledChanged(eventTime: AnalyticsListener.EventTime, skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) {
    }

    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
    }

    override fun onTrackSelectionParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        parameters: TrackSelectionParameters
    ) {
    }

    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
    }

    override fun onUpstreamDiscarded(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
    }

    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) {
    }

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long
    ) {
    }

    override fun onVideoDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
    }

    override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
    }

    override fun onVideoEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
    }

    override fun onVideoFrameProcessingOffset(
        eventTime: AnalyticsListener.EventTime,
        totalProcessingOffsetUs: Long,
        frameCount: Int
    ) {
    }

    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
    }

    /**
     * Empty, since aspect ratio updates come only from the VideoSize overload at the end of the
     * class.
     */
    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
    }

    /**
     * Both onAudioDecoderInitialized overloads are empty, so no decoder timing is recorded by
     * either.
     */
    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
    }

    override fun onCues(eventTime: AnalyticsListener.EventTime, cues: androidx.media3.common.text.CueGroup) {
    }

    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime, state: Int) {
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // The two checks run independently, so a seek from inside an ad group to a position
        // outside any ad group sends Seek and then Playing.
        with(presenter) {
            // discontinuity caused by a seek
            if (reason == 1) updateStatus(Seek)
            // -1 marks an unset index
            if (oldPosition.adGroupIndex != -1 && newPosition.adGroupIndex == -1)
                // Reports Playing on leaving an ad group without reading playWhenReady, so this
                // can differ from what onPlayWhenReadyChanged last reported.
                updateStatus(Playing)
        }
    }

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
    }

    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        // UNKNOWN is skipped, so the containers keep their last ratio instead of taking one from a
        // 0x0 size.
        if (videoSize != VideoSize.UNKNOWN) {
            // Read once into a local, so the null check and the playbackState read use the same instance.
            val player = presenter.player
            // skip while the player is idle
            if (player != null && player.playbackState != 1) {
                presenter.run {
                    // The ratio comes from the presenter rather than from videoSize and is fetched
                    // once per container, and both containers get the same value.
                    surfaceContainer.setAspectRatio(presenter.getPixelAspectRatio().toFloat())
                    subtitleContainer.setAspectRatio(presenter.getPixelAspectRatio().toFloat())
                }
            }
        }
    }

}
