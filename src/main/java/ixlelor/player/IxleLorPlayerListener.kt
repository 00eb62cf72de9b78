/*
 * Media3 player listener for the overlay view. It turns ExoPlayer state into the SDK's PlayerState
 * and sends it through the owner. It also broadcasts the first readiness and speed changes, and
 * derives wall-clock timecodes from PRIV ID3 frames. Playback-state and play-when-ready callbacks
 * both go through handlePlaybackState, which IxleLorView.start also calls to push the current
 * state at once.
 */
package ixlelor.player

import android.content.Intent
import android.os.Build
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.extractor.metadata.id3.PrivFrame
import player.PlayerState
import broadcast.BroadcastHelper
import java.text.SimpleDateFormat
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup

public class IxleLorPlayerListener(private val owner: IxleLorView) : Player.Listener {
	/**
	 * Maps Media3 states 1 idle, 2 buffering, 3 ready and 4 ended. Idle and ended both become
	 * STOPPED, and nothing is sent when there is no player.
	 */
	public fun handlePlaybackState(state: Int) {
		val player: ExoPlayer? = owner.player
		if (player != null) {
			val newState: PlayerState? = when (state) {
				1 -> PlayerState.STOPPED
				2 -> PlayerState.BUFFERING
				3 -> {
					// "ixlelor.player.ready" is broadcast once per playerReady cycle; release()
					// clears the flag, so it fires again after a restart.
					if (!owner.playerReady) {
						owner.playerReady = true
						val intent = Intent("ixlelor.player.ready")
						BroadcastHelper.send(owner.context, intent)
					}

					val exoPlayer = player as ExoPlayer
					// PLAYING needs ready, playWhenReady and suppression reason 0 (none). If
					// playWhenReady is set but playback is suppressed, for example by transient
					// loss of audio focus, the result is PAUSED.
					if (exoPlayer.playbackState == 3 && exoPlayer.playWhenReady) {
						if (exoPlayer.playbackSuppressionReason == 0) PlayerState.PLAYING else PlayerState.PAUSED
					} else {
						PlayerState.PAUSED
					}
				}
				4 -> PlayerState.STOPPED
				else -> null
			}

			// Unrecognised states map to null and are not sent.
			if (newState != null) {
				owner.sendPlayerState(newState)
			}
		}
	}

	/**
	 * Left empty: only the playback-state, play-when-ready, playback-parameters and metadata
	 * callbacks act.
	 */
	public override fun onAvailableCommandsChanged(n_: Player.Commands) {
	}

	public override fun onCues(cues: List<androidx.media3.common.text.Cue>) {
	}

	public override fun onCues(cueGroup: CueGroup) {
	}

	public override fun onEvents(player: Player, events: Player.Events) {
	}

	public override fun onIsLoadingChanged(isLoading: Boolean) {
	}

	public override fun onIsPlayingChanged(isPlaying: Boolean) {
	}

	public override fun onLoadingChanged(isLoading: Boolean) {
	}

	public override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
	}

	public override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
	}

	/**
	 * Each metadata entry is checked on its own; only PRIV frames whose data parses as an ISO-8601
	 * timestamp with a zone offset set timecodes, so several matching frames send several
	 * timecodes.
	 */
	public override fun onMetadata(metadata: Metadata) {
		val player: ExoPlayer? = owner.player
		if (player != null) {
			val durationMs: Long = player.duration
			val positionMs: Long = player.currentPosition
			for (index in 0 until metadata.length()) {
				val entry: Metadata.Entry = metadata.get(index)
				// -1 marks no usable timecode, so non-PRIV entries, parse failures and older API
				// levels are skipped.
				var timecode: Long = -1L
				if (entry is PrivFrame) {
					val valueText = String(entry.privateData, Charsets.UTF_8)
					// The "XXX" date pattern needs API 24
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						try {
							// Parse errors are swallowed, which leaves the entry ignored.
							val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").parse(valueText)
							if (date != null) {
								timecode = date.time
							}
						} catch (e: Exception) {
						}
					}
				}

				if (timecode >= 0L) {
					owner.timecode = timecode
					if (durationMs > 0L) {
						// The remaining duration is projected from the frame's time. Example:
						// duration 3,600,000, position 600,000 and timecode T give max = T +
						// 3,000,000 and initial = T - 600,000, the wall-clock times of stream end
						// and start.
						owner.maxTimecode = durationMs - positionMs + timecode
						// If position exceeds duration, the remainder is negative; the clamp keeps
						// max at or above the current timecode.
						if (owner.maxTimecode < timecode) {
							owner.maxTimecode = timecode
						}

						owner.initialTimecode = owner.maxTimecode - durationMs
					} else {
						// A non-positive duration, such as an unknown one, resets both bounds, but
						// the timecode is still sent.
						owner.maxTimecode = 0L
						owner.initialTimecode = 0L
					}

					owner.sendTimecode(timecode)
				}
			}
		}
	}

	/**
	 * playWhenReady changes the PLAYING/PAUSED result without changing playbackState, so the
	 * current state is re-evaluated here.
	 */
	public override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
		val player: ExoPlayer? = owner.player
		if (player != null) {
			this.handlePlaybackState(player.playbackState)
		}
	}

	/**
	 * Broadcasts every speed change as a float extra "speed".
	 */
	public override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
		val speed: Float = playbackParameters.speed
		val intent = Intent("ixlelor.player.speed")
		intent.putExtra("speed", speed)
		BroadcastHelper.send(owner.context, intent)
	}

	public override fun onPlaybackStateChanged(playbackState: Int) {
		this.handlePlaybackState(playbackState)
	}

	public override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
	}

	public override fun onPlayerError(error: PlaybackException) {
	}

	public override fun onPlayerErrorChanged(error: PlaybackException?) {
	}

	public override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
	}

	public override fun onPositionDiscontinuity(reason: Int) {
	}

	public override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
	}

	public override fun onRenderedFirstFrame() {
	}

	public override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
	}

	public override fun onSurfaceSizeChanged(width: Int, height: Int) {
	}

	public override fun onTimelineChanged(timeline: Timeline, reason: Int) {
	}

	public override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
	}

	public override fun onTracksChanged(tracks: Tracks) {
	}

	public override fun onVideoSizeChanged(videoSize: VideoSize) {
	}
}
