package app.player.dai

import B2.i
import B2.j_2
import C2.b
import C2.d_2
import D2.r_2
import app.player4.Buffering
import app.player4.BufferingEnd
import app.player4.Completed
import app.player4.Paused
import app.player4.Playing
import app.player4.Prepared
import app.player4.Seek
import app.player4.Stopped
import Q2.p_2
import Q2.t_2
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import java.io.IOException
import r2.F_2
import r2.H_2
import r2.L_2
import r2.N_2
import r2.Q_2
import r2.S_2
import r2.c0_2
import r2.d0_2
import r2.f0_2

/**
 * Only dropped frames, play-when-ready, playback state, errors, position discontinuities and video
 * size reach the presenter. Every other callback does nothing.
 */
internal class PlayerEventListener(private val presenter: BasePlayerWrapper) : d_2 {
    override fun onAudioCodecError(eventTime: b, audioCodecError: Exception) {
    }

    override fun onAudioDecoderInitialized(
        eventTime: b,
        decoderName: String,
        initializedTimestampMs: Long
    ) {
    }

    override fun onAudioDecoderReleased(eventTime: b, decoderName: String) {
    }

    override fun onAudioDisabled(eventTime: b, decoderCounters: i) {
    }

    override fun onAudioEnabled(eventTime: b, decoderCounters: i) {
    }

    override fun onAudioInputFormatChanged(
        eventTime: b,
        format: Format,
        decoderReuseEvaluation: j_2?
    ) {
    }

    override fun onAudioPositionAdvancing(eventTime: b, playoutStartSystemTimeMs: Long) {
    }

    override fun onAudioSinkError(eventTime: b, audioSinkError: Exception) {
    }

    override fun onAudioTrackInitialized(eventTime: b, audioTrackConfig: r_2) {
    }

    override fun onAudioTrackReleased(eventTime: b, audioTrackConfig: r_2) {
    }

    override fun onAudioUnderrun(
        eventTime: b,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
    }

    override fun onAvailableCommandsChanged(eventTime: b, availableCommands: N_2) {
    }

    override fun onBandwidthEstimate(
        eventTime: b,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
    }

    override fun onCues(eventTime: b, cues: List<*>) {
    }

    override fun onDownstreamFormatChanged(eventTime: b, mediaLoadData: t_2) {
    }

    override fun onDrmKeysLoaded(eventTime: b) {
    }

    override fun onDrmKeysRemoved(eventTime: b) {
    }

    override fun onDrmKeysRestored(eventTime: b) {
    }

    override fun onDrmSessionAcquired(eventTime: b) {
    }

    override fun onDrmSessionManagerError(eventTime: b, error: Exception) {
    }

    override fun onDrmSessionReleased(eventTime: b) {
    }

    override fun onDroppedVideoFrames(eventTime: b, droppedFrames: Int, elapsedMs: Long) {
        // Adds to a running total. Nothing in this listener resets it.
        presenter.droppedFrames += droppedFrames
    }

    override fun onEvents(player: S_2, events: C2.c_2) {
    }

    override fun onIsLoadingChanged(eventTime: b, isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(eventTime: b, isPlaying: Boolean) {
    }

    override fun onLoadCanceled(
        eventTime: b,
        loadEventInfo: p_2,
        mediaLoadData: t_2
    ) {
    }

    override fun onLoadCompleted(
        eventTime: b,
        loadEventInfo: p_2,
        mediaLoadData: t_2
    ) {
    }

    override fun onLoadError(
        eventTime: b,
        loadEventInfo: p_2,
        mediaLoadData: t_2,
        error: IOException,
        wasCanceled: Boolean
    ) {
    }

    override fun onLoadStarted(
        eventTime: b,
        loadEventInfo: p_2,
        mediaLoadData: t_2
    ) {
    }

    override fun onLoadingChanged(eventTime: b, isLoading: Boolean) {
    }

    override fun onMediaItemTransition(eventTime: b, mediaItem: F_2?, reason: Int) {
    }

    override fun onMediaMetadataChanged(eventTime: b, mediaMetadata: H_2) {
    }

    override fun onMetadata(eventTime: b, metadata: Metadata) {
    }

    override fun onPlayWhenReadyChanged(eventTime: b, playWhenReady: Boolean, reason: Int) {
        // Based only on the play-when-ready flag, so it may fire before the player is ready. The
        // ready branch then reports again.
        presenter.setPlayerState(if (playWhenReady) Playing else Paused)
    }

    override fun onPlaybackParametersChanged(eventTime: b, playbackParameters: L_2) {
    }

    override fun onPlaybackStateChanged(eventTime: b, playbackState: Int) {
        with(presenter) {
            // presenter.playbackState still holds the previous state until after this when, so the
            // ready branch can tell whether it came from buffering.
            when (playbackState) {
                // idle
                1 -> {
                    setPlayerState(Stopped)
                    // Clearing the flag on idle means a later ready does not emit Prepared for a
                    // seek made before the stop.
                    seekPending = false
                }

                // buffering
                2 -> {
                    setPlayerState(Buffering)
                }

                // ready
                3 -> {
                    // A value of 2 here means the previous state was buffering, so BufferingEnd is
                    // reported first.
                    if (presenter.playbackState == 2)
                        setPlayerState(BufferingEnd)
                    // A pending seek yields Prepared only once. For example, buffering to ready
                    // with a pending seek emits BufferingEnd, Prepared, then Playing or Paused.
                    if (seekPending) {
                        seekPending = false
                        setPlayerState(Prepared)
                    }
                    // The cast throws if exoPlayer is not null and not an a_2. A null exoPlayer,
                    // or u() returning false, gives Paused.
                    setPlayerState(if ((exoPlayer as androidx.media3.exoplayer.a_2?)?.u() == true) Playing else Paused)
                }

                // ended
                4 -> {
                    setPlayerState(Completed)
                }
            }
            // Stored for every value, including ones outside 1 to 4 that set no state.
            presenter.playbackState = playbackState
        }
    }

    override fun onPlaybackSuppressionReasonChanged(eventTime: b, playbackSuppressionReason: Int) {
    }

    override fun onPlayerError(eventTime: b, error: PlaybackException) {
        // Deferred through the handler, so onError runs after this callback returns instead of
        // inside it.
        presenter.handler.post { presenter.onError(error) }
    }

    override fun onPlayerErrorChanged(eventTime: b, error: PlaybackException?) {
    }

    override fun onPlayerReleased(eventTime: b) {
    }

    override fun onPlayerStateChanged(eventTime: b, playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity(eventTime: b, reason: Int) {
    }

    override fun onRenderedFirstFrame(eventTime: b, output: Any, renderTimeMs: Long) {
    }

    override fun onRendererReadyChanged(
        eventTime: b,
        rendererIndex: Int,
        rendererType: Int,
        ready: Boolean
    ) {
    }

    override fun onSeekStarted(eventTime: b) {
    }

    override fun onSkipSilenceEnabledChanged(eventTime: b, skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(eventTime: b, width: Int, height: Int) {
    }

    override fun onTimelineChanged(eventTime: b, reason: Int) {
    }

    override fun onTrackSelectionParametersChanged(
        eventTime: b,
        parameters: c0_2
    ) {
    }

    override fun onTracksChanged(eventTime: b, tracks: d0_2) {
    }

    override fun onUpstreamDiscarded(eventTime: b, mediaLoadData: t_2) {
    }

    override fun onVideoCodecError(eventTime: b, videoCodecError: Exception) {
    }

    override fun onVideoDecoderInitialized(
        eventTime: b,
        decoderName: String,
        initializedTimestampMs: Long
    ) {
    }

    override fun onVideoDecoderReleased(eventTime: b, decoderName: String) {
    }

    override fun onVideoDisabled(eventTime: b, decoderCounters: i) {
    }

    override fun onVideoEnabled(eventTime: b, decoderCounters: i) {
    }

    override fun onVideoFrameProcessingOffset(
        eventTime: b,
        totalProcessingOffsetUs: Long,
        frameCount: Int
    ) {
    }

    override fun onVideoInputFormatChanged(
        eventTime: b,
        format: Format,
        decoderReuseEvaluation: j_2?
    ) {
    }

    override fun onVideoSizeChanged(
        eventTime: b,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
    }

    override fun onAudioDecoderInitialized(
        eventTime: b,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
    }

    override fun onCues(eventTime: b, cues: t2.c_2) {
    }

    override fun onDrmSessionAcquired(eventTime: b, state: Int) {
    }

    override fun onPositionDiscontinuity(
        eventTime: b,
        oldPosition: Q_2,
        newPosition: Q_2,
        reason: Int
    ) {
        // Both checks can match one event, which gives Seek followed by Playing.
        with(presenter) {
            // discontinuity caused by a seek
            if (reason == 1) setPlayerState(Seek)
            // -1 marks an unset index
            if (oldPosition.h != -1 && newPosition.h == -1)
                setPlayerState(Playing)
        }
    }

    override fun onVideoDecoderInitialized(
        eventTime: b,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
    }

    override fun onVideoSizeChanged(eventTime: b, videoSize: f0_2) {
        if (videoSize != f0_2.d) {
            // Read once into a local, so the null check and the w() call use the same instance.
            val player = presenter.player
            // skip while the player is idle
            if (player != null && player.w() != 1) {
                presenter.run {
                    // Both containers get the same ratio. getPixelAspectRatio is called once for
                    // each.
                    surfaceContainer.setAspectRatio(presenter.getPixelAspectRatio())
                    subtitleContainer.setAspectRatio(presenter.getPixelAspectRatio())
                }
            }
        }
    }

}
