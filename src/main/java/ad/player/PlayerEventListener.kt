package ad.player

import B2.i
import B2.j_2

import C2.b
import C2.c_2
import C2.d_2

import D2.r_2

import Q2.p_2
import Q2.t_2

import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException

import java.io.IOException

import app.player4.Buffering
import app.player4.BufferingEnd
import app.player4.Completed
import app.player4.Paused
import app.player4.PlayerEngineError
import app.player4.PlayerState
import app.player4.Playing
import app.player4.Prepared
import app.player4.Seek
import app.player4.Stopped

import r2.F_2
import r2.H_2
import r2.L_2
import r2.N_2
import r2.Q_2
import r2.S_2
import r2.c0_2
import r2.d0_2
import r2.f0_2

class PlayerEventListener(private val owner: ExoPlayerAdapter): d_2 {

    override fun onPlayWhenReadyChanged(eventTime: b, playWhenReady: Boolean, reason: Int) {
        // Every change maps straight to Playing or Paused, whatever the reason or current playback
        // state.
        owner.setStatus(if (playWhenReady) Playing else Paused)
    }

    override fun onVideoSizeChanged(eventTime: b, videoSize: f0_2) {
        // Sizes equal to f0_2.d never resize the layout.
        if (videoSize != f0_2.d) {
            // Without a player the event is dropped.
            val player = owner.exoPlayer ?: return
            // 1 = idle playback state
            if (player.w() != 1) {
                val width = videoSize.a
                val height = videoSize.b
                val displayRatio = videoSize.c
                // Display ratio is pixel width times the pixel aspect ratio over height, e.g. 1440
                // * 1.333 / 1080 gives about 1.78.
                val videoRatio = width * displayRatio / height

                owner.aspectRatioLayout.setAspectRatio(videoRatio)
            }
        }
    }

    /**
     * The empty callbacks below leave the owner's status untouched; only the overrides with bodies
     * drive it.
     */
    override fun onVideoSizeChanged(eventTime: b, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) { }

    override fun onAudioCodecError(eventTime: b, audioCodecError: Exception) { }

    override fun onAudioDecoderInitialized(eventTime: b, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) { }

    override fun onAudioDecoderInitialized(eventTime: b, decoderName: String, initializationDurationMs: Long) { }

    override fun onAudioDecoderReleased(eventTime: b, decoderName: String) { }

    override fun onAudioDisabled(eventTime: b, decoderCounters: i) { }

    override fun onAudioEnabled(eventTime: b, decoderCounters: i) { }

    override fun onAudioInputFormatChanged(eventTime: b, format: androidx.media3.common.b, decoderReuseEvaluation: j_2?) { }

    override fun onAudioPositionAdvancing(eventTime: b, playoutStartSystemTimeMs: Long) { }

    override fun onAudioSinkError(eventTime: b, audioSinkError: Exception) { }

    override fun onAudioTrackInitialized(eventTime: b, audioTrackInitializationData: r_2) { }

    override fun onAudioTrackReleased(eventTime: b, audioTrackReleaseData: r_2) { }

    override fun onAudioUnderrun(eventTime: b, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) { }

    override fun onAvailableCommandsChanged(eventTime: b, availableCommands: N_2) { }

    override fun onBandwidthEstimate(eventTime: b, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) { }

    override fun onCues(eventTime: b, cueGroup: t2.c_2) {}

    override fun onCues(eventTime: b, cues: List<*>) { }

    override fun onDownstreamFormatChanged(eventTime: b, mediaLoadData: t_2) { }

    override fun onDrmKeysLoaded(eventTime: b) { }

    override fun onDrmKeysRemoved(eventTime: b) { }

    override fun onDrmKeysRestored(eventTime: b) { }

    override fun onDrmSessionAcquired(eventTime: b) { }

    override fun onDrmSessionAcquired(eventTime: b, state: Int) { }

    override fun onDrmSessionManagerError(eventTime: b, error: Exception) { }

    override fun onDrmSessionReleased(eventTime: b) { }

    override fun onDroppedVideoFrames(eventTime: b, droppedFrames: Int, elapsedMs: Long) { }

    override fun onEvents(player: S_2, events: c_2) { }

    override fun onIsLoadingChanged(eventTime: b, isLoading: Boolean) { }

    override fun onIsPlayingChanged(eventTime: b, isPlaying: Boolean) { }

    override fun onLoadCanceled(eventTime: b, loadEventInfo: p_2, mediaLoadData: t_2) { }

    override fun onLoadCompleted(eventTime: b, loadEventInfo: p_2, mediaLoadData: t_2) { }

    override fun onLoadError(eventTime: b, loadEventInfo: p_2, mediaLoadData: t_2, error: IOException, wasCanceled: Boolean) { }

    override fun onLoadStarted(eventTime: b, loadEventInfo: p_2, mediaLoadData: t_2) { }

    override fun onLoadingChanged(eventTime: b, isLoading: Boolean) { }

    override fun onMediaItemTransition(eventTime: b, mediaItem: F_2?, reason: Int) { }

    override fun onMediaMetadataChanged(eventTime: b, mediaMetadata: H_2) { }

    override fun onMetadata(eventTime: b, metadata: Metadata) { }

    override fun onPlaybackParametersChanged(eventTime: b, playbackParameters: L_2) { }

    // Playback states: 1 = idle, 2 = buffering, 3 = ready, 4 = ended
    override fun onPlaybackStateChanged(eventTime: b, state: Int) {
        when (state) {
            3 -> {
                when (owner.playbackState) {
                    // playbackState still holds the previous state here because it is only updated
                    // at the end of this method, so leaving buffering for ready emits
                    // BufferingEnd.
                    2 -> { owner.setStatus(BufferingEnd) }
                }
                // awaitingReady is set each time a resource is loaded, so Prepared fires only on
                // the first ready after that load. A single ready can emit BufferingEnd, Prepared
                // and Playing or Paused, in that order.
                if (owner.awaitingReady) {
                    owner.awaitingReady = false
                    owner.setStatus(Prepared)
                }

                // A null player reports Paused.
                owner.setStatus(if (owner.exoPlayer?.u() == true) Playing else Paused)
            }

            // Going idle clears awaitingReady, so a later ready without a new load does not emit
            // Prepared.
            1 -> { owner.setStatus(Stopped); owner.awaitingReady = false }
            2 -> { owner.setStatus(Buffering) }
            4 -> { owner.setStatus(Completed) }
        }

        // Stored after the branches so the ready case can compare against the previous state;
        // values outside 1 to 4 are stored too.
        owner.playbackState = state
    }

    override fun onPlaybackSuppressionReasonChanged(eventTime: b, playbackSuppressionReason: Int) { }

    override fun onPlayerError(eventTime: b, error: PlaybackException) {
        // The player is released before the error is reported, so exoPlayer is already null when
        // Error is set.
        owner.releasePlayer()

        // The message is the value of a() followed by the field a in parentheses.
        val playerEngineError = PlayerEngineError(error.a(), "${error.a()}(${error.a})", false)
        owner.setStatus(PlayerState.Error(playerEngineError))
    }

    override fun onPlayerErrorChanged(eventTime: b, error: PlaybackException?) { }

    override fun onPlayerReleased(eventTime: b) { }

    override fun onPlayerStateChanged(eventTime: b, playWhenReady: Boolean, playbackState: Int) { }

    override fun onPositionDiscontinuity(eventTime: b, reason: Int) { }

    override fun onPositionDiscontinuity(eventTime: b, oldPosition: Q_2, newPosition: Q_2, reason: Int) {
        // 1 = discontinuity caused by a seek
        if (reason == 1) {
            // Other discontinuity reasons change no status.
            owner.setStatus(Seek)
        }
    }

    override fun onRenderedFirstFrame(eventTime: b, output: Any, renderTimeMs: Long) { }

    override fun onRendererReadyChanged(eventTime: b, renderer: Int, first: Int, ready: Boolean) { }

    override fun onSeekStarted(eventTime: b) { }

    override fun onSkipSilenceEnabledChanged(eventTime: b, skipSilenceEnabled: Boolean) { }

    override fun onSurfaceSizeChanged(eventTime: b, width: Int, height: Int) { }

    override fun onTimelineChanged(eventTime: b, reason: Int) { }

    override fun onTrackSelectionParametersChanged(eventTime: b, parameters: c0_2) { }

    override fun onTracksChanged(eventTime: b, tracks: d0_2) { }

    override fun onUpstreamDiscarded(eventTime: b, mediaLoadData: t_2) { }

    override fun onVideoCodecError(eventTime: b, videoCodecError: Exception) { }

    override fun onVideoDecoderInitialized(eventTime: b, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) { }

    override fun onVideoDecoderInitialized(eventTime: b, decoderName: String, initializationDurationMs: Long) { }

    override fun onVideoDecoderReleased(eventTime: b, decoderName: String) { }

    override fun onVideoDisabled(eventTime: b, decoderCounters: i) { }

    override fun onVideoEnabled(eventTime: b, decoderCounters: i) { }

    override fun onVideoFrameProcessingOffset(eventTime: b, totalProcessingOffsetUs: Long, frameCount: Int) { }

    override fun onVideoInputFormatChanged(eventTime: b, format: androidx.media3.common.b, decoderReuseEvaluation: j_2?) { }
}
