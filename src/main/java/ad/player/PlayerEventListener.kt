/*
 * Translates analytics callbacks from the owner's ExoPlayer into BasePlayer status updates and
 * layout changes on the owning ExoPlayerAdapter. Only play-when-ready changes, video size changes,
 * playback state changes, seek discontinuities and player errors act; every other callback is
 * empty. It reads and writes the owner's awaitingReady and playbackState and reads its exoPlayer.
 * On error it calls releasePlayer, which also unregisters this listener.
 */
package ad.player

import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation

import androidx.media3.exoplayer.analytics.AnalyticsListener

import androidx.media3.exoplayer.audio.AudioSink

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData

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

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize

class PlayerEventListener(private val owner: ExoPlayerAdapter): AnalyticsListener {

    /**
     * Reports the intent to play, not actual playback: Playing is sent even while still buffering.
     * The owner's finishPlayback and prepare show up here as Playing and Paused.
     */
    override fun onPlayWhenReadyChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, reason: Int) {
        owner.updateStatus(if (playWhenReady) Playing else Paused)
    }

    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        // Sizes equal to VideoSize.UNKNOWN never resize the layout.
        if (videoSize != VideoSize.UNKNOWN) {
            // Returns without resizing once the owner's player has been released and set to null.
            val player = owner.exoPlayer ?: return
            // 1 = idle playback state
            if (player.playbackState != 1) {
                val width = videoSize.width
                val height = videoSize.height
                val displayRatio = videoSize.pixelWidthHeightRatio
                // The pixel aspect scales the width, so 1440x1080 with pixelWidthHeightRatio 1.333
                // gives about 1.78, the same as 1920x1080 with square pixels.
                val videoRatio = width * displayRatio / height

                owner.aspectRatioLayout.setAspectRatio(videoRatio)
            }
        }
    }

    /**
     * Size changes are handled only in the VideoSize overload above.
     */
    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) { }

    /**
     * The audio callbacks from here through onAudioUnderrun do nothing; audio details are read on
     * demand through ExoPlayerAdapter.getAudioTrack.
     */
    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) { }

    override fun onAudioDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) { }

    override fun onAudioDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializationDurationMs: Long) { }

    override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) { }

    override fun onAudioDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) { }

    override fun onAudioEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) { }

    override fun onAudioInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: androidx.media3.common.Format, decoderReuseEvaluation: DecoderReuseEvaluation?) { }

    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, playoutStartSystemTimeMs: Long) { }

    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) { }

    override fun onAudioTrackInitialized(eventTime: AnalyticsListener.EventTime, audioTrackInitializationData: AudioSink.AudioTrackConfig) { }

    override fun onAudioTrackReleased(eventTime: AnalyticsListener.EventTime, audioTrackReleaseData: AudioSink.AudioTrackConfig) { }

    override fun onAudioUnderrun(eventTime: AnalyticsListener.EventTime, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) { }

    override fun onAvailableCommandsChanged(eventTime: AnalyticsListener.EventTime, availableCommands: Player.Commands) { }

    override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) { }

    override fun onCues(eventTime: AnalyticsListener.EventTime, cueGroup: androidx.media3.common.text.CueGroup) {}

    override fun onCues(eventTime: AnalyticsListener.EventTime, cues: List<androidx.media3.common.text.Cue>) { }

    override fun onDownstreamFormatChanged(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) { }

    /**
     * DRM callbacks through onDrmSessionReleased do nothing and leave the status unchanged.
     */
    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) { }

    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) { }

    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) { }

    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime) { }

    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime, state: Int) { }

    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) { }

    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) { }

    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) { }

    /**
     * Empty, so each status change comes from its own per-event callback rather than from batched
     * events.
     */
    override fun onEvents(player: Player, events: AnalyticsListener.Events) { }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) { }

    /**
     * Empty: Playing and Paused come from onPlayWhenReadyChanged and the ready branch of
     * onPlaybackStateChanged instead.
     */
    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) { }

    /**
     * Load callbacks through onLoadingChanged are ignored; a load failure that ends playback
     * surfaces in onPlayerError.
     */
    override fun onLoadCanceled(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) { }

    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) { }

    override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) { }

    override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) { }

    override fun onLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) { }

    override fun onMediaItemTransition(eventTime: AnalyticsListener.EventTime, mediaItem: MediaItem?, reason: Int) { }

    override fun onMediaMetadataChanged(eventTime: AnalyticsListener.EventTime, mediaMetadata: MediaMetadata) { }

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) { }

    override fun onPlaybackParametersChanged(eventTime: AnalyticsListener.EventTime, playbackParameters: PlaybackParameters) { }

    // Playback states: 1 = idle, 2 = buffering, 3 = ready, 4 = ended
    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        // Compares the new state with owner.playbackState, which still holds the previous state
        // until the last line. Example after setDrmConfig: buffering sends Buffering, then ready
        // sends BufferingEnd, Prepared (awaitingReady is true) and Playing. A later rebuffer
        // followed by ready sends Buffering, BufferingEnd and Playing only. Idle sends Stopped and
        // clears awaitingReady. Any value outside 1 to 4 sends nothing but is still stored.
        when (state) {
            3 -> {
                // BufferingEnd is sent only when the previous state was buffering; a ready state
                // reached from any other state skips it.
                when (owner.playbackState) {
                    2 -> { owner.updateStatus(BufferingEnd) }
                }
                if (owner.awaitingReady) {
                    owner.awaitingReady = false
                    owner.updateStatus(Prepared)
                }

                // Sent on every ready state, after any BufferingEnd and Prepared, so the last
                // status follows playWhenReady.
                owner.updateStatus(if (owner.exoPlayer?.playWhenReady == true) Playing else Paused)
            }

            1 -> { owner.updateStatus(Stopped); owner.awaitingReady = false }
            2 -> { owner.updateStatus(Buffering) }
            4 -> { owner.updateStatus(Completed) }
        }

        // Stored last so the comparison above sees the previous state; moving this earlier would
        // mean BufferingEnd is never sent.
        owner.playbackState = state
    }

    override fun onPlaybackSuppressionReasonChanged(eventTime: AnalyticsListener.EventTime, playbackSuppressionReason: Int) { }

    /**
     * The player is released before the error is reported, so owner.exoPlayer is already null and
     * the owner's getters return their defaults when the Error status goes out. The listener is
     * removed as part of that release.
     */
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        owner.releasePlayer()

        // The message joins name and numeric code: ERROR_CODE_IO_NETWORK_CONNECTION_FAILED with
        // code 2001 becomes ERROR_CODE_IO_NETWORK_CONNECTION_FAILED(2001).
        val playerEngineError = PlayerEngineError(error.errorCodeName, "${error.errorCodeName}(${error.errorCode})", false)
        owner.updateStatus(PlayerState.Error(playerEngineError))
    }

    /**
     * Empty; error changes, including a cleared error, do not alter status.
     */
    override fun onPlayerErrorChanged(eventTime: AnalyticsListener.EventTime, error: PlaybackException?) { }

    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) { }

    /**
     * Deprecated combined callback left empty; state and play-when-ready are handled by their own
     * callbacks above.
     */
    override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) { }

    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) { }

    /**
     * Only seeks report Seek; automatic transitions, removals and other reasons send nothing. The
     * older overload above, without positions, is empty.
     */
    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // 1 = discontinuity caused by a seek
        if (reason == 1) {
            owner.updateStatus(Seek)
        }
    }

    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) { }

    override fun onRendererReadyChanged(eventTime: AnalyticsListener.EventTime, renderer: Int, first: Int, ready: Boolean) { }

    /**
     * Empty: Seek is reported from onPositionDiscontinuity once the seek has moved the position.
     */
    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) { }

    override fun onSkipSilenceEnabledChanged(eventTime: AnalyticsListener.EventTime, skipSilenceEnabled: Boolean) { }

    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) { }

    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) { }

    override fun onTrackSelectionParametersChanged(eventTime: AnalyticsListener.EventTime, parameters: TrackSelectionParameters) { }

    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) { }

    override fun onUpstreamDiscarded(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) { }

    /**
     * Video callbacks from here to the end do nothing; video format details are read on demand
     * through ExoPlayerAdapter.getCurrentTrack.
     */
    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) { }

    override fun onVideoDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) { }

    override fun onVideoDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializationDurationMs: Long) { }

    override fun onVideoDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) { }

    override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) { }

    override fun onVideoEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) { }

    override fun onVideoFrameProcessingOffset(eventTime: AnalyticsListener.EventTime, totalProcessingOffsetUs: Long, frameCount: Int) { }

    override fun onVideoInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: androidx.media3.common.Format, decoderReuseEvaluation: DecoderReuseEvaluation?) { }
}
