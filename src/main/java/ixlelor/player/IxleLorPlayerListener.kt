package ixlelor.player

import android.content.Intent
import android.os.Build
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.a_2
import androidx.media3.extractor.metadata.id3.PrivFrame
import app.player.plugin.PlayerState
import broadcast.BroadcastHelper
import java.text.SimpleDateFormat
import r2.F_2
import r2.H_2
import r2.L_2
import r2.N_2
import r2.O_2
import r2.P_2
import r2.Q_2
import r2.S_2
import r2.W_2
import r2.c0_2
import r2.d0_2
import r2.f0_2
import t2.c_2

public class IxleLorPlayerListener(private val owner: IxleLorView) : P_2 {
	/**
	 * Maps the playback state codes 1 (idle), 2 (buffering), 3 (ready) and 4 (ended) to
	 * PlayerState. Any other value sends nothing. Without a player, nothing is sent at all.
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

					val exoPlayer = player as a_2
					if (exoPlayer.w() == 3 && exoPlayer.u()) {
						exoPlayer.Q()
						if (exoPlayer.e0.n == 0) PlayerState.PLAYING else PlayerState.PAUSED
					} else {
						PlayerState.PAUSED
					}
				}
				4 -> PlayerState.STOPPED
				else -> null
			}

			if (newState != null) {
				owner.sendPlayerState(newState)
			}
		}
	}

	public override fun onAvailableCommandsChanged(n_: N_2) {
	}

	public override fun onCues(p0: List<*>) {
	}

	public override fun onCues(c_: c_2) {
	}

	public override fun onEvents(p0: S_2, p1: O_2) {
	}

	public override fun onIsLoadingChanged(p0: Boolean) {
	}

	public override fun onIsPlayingChanged(p0: Boolean) {
	}

	public override fun onLoadingChanged(p0: Boolean) {
	}

	public override fun onMediaItemTransition(p0: F_2?, p1: Int) {
	}

	public override fun onMediaMetadataChanged(p0: H_2) {
	}

	public override fun onMetadata(metadata: Metadata) {
		val player: ExoPlayer? = owner.player
		if (player != null) {
			val durationMs: Long = (player as a_2).t()
			val positionMs: Long = player.p()
			// Only PrivFrame entries are parsed, as UTF-8 timestamps with milliseconds and a zone
			// offset. On a parse failure or below API 24, timecode stays -1 and the entry is
			// skipped.
			for (index in 0 until metadata.length()) {
				val entry: Metadata.Entry = metadata.get(index)
				var timecode: Long = -1L
				if (entry is PrivFrame) {
					val valueText = String(entry.privateData, Charsets.UTF_8)
					// The "XXX" date pattern needs API 24
					if (Build.VERSION.SDK_INT >= 24) {
						try {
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
						// Example: duration 60000, position 20000 and timecode 1000000 give
						// maxTimecode 1040000 and initialTimecode 980000. The clamp keeps
						// maxTimecode from falling below timecode when the position passes the
						// duration.
						owner.maxTimecode = durationMs - positionMs + timecode
						if (owner.maxTimecode < timecode) {
							owner.maxTimecode = timecode
						}

						owner.initialTimecode = owner.maxTimecode - durationMs
					} else {
						// With zero or negative duration, both bounds reset to 0 but the timecode
						// is still sent.
						owner.maxTimecode = 0L
						owner.initialTimecode = 0L
					}

					owner.sendTimecode(timecode)
				}
			}
		}
	}

	public override fun onPlayWhenReadyChanged(p0: Boolean, p1: Int) {
		val player: ExoPlayer? = owner.player
		if (player != null) {
			// The player's current state is re-evaluated here, since the state 3 result depends on
			// more than the state code.
			this.handlePlaybackState((player as a_2).w())
		}
	}

	public override fun onPlaybackParametersChanged(playbackParameters: L_2) {
		// The speed is forwarded as a float extra under "speed".
		val speed: Float = playbackParameters.a
		val intent = Intent("ixlelor.player.speed")
		intent.putExtra("speed", speed)
		BroadcastHelper.send(owner.context, intent)
	}

	public override fun onPlaybackStateChanged(p0: Int) {
		this.handlePlaybackState(p0)
	}

	public override fun onPlaybackSuppressionReasonChanged(p0: Int) {
	}

	public override fun onPlayerError(p0: PlaybackException) {
	}

	public override fun onPlayerErrorChanged(p0: PlaybackException?) {
	}

	public override fun onPlayerStateChanged(p0: Boolean, p1: Int) {
	}

	public override fun onPositionDiscontinuity(p0: Int) {
	}

	public override fun onPositionDiscontinuity(oldPosition: Q_2, newPosition: Q_2, reason: Int) {
	}

	public override fun onRenderedFirstFrame() {
	}

	public override fun onSkipSilenceEnabledChanged(p0: Boolean) {
	}

	public override fun onSurfaceSizeChanged(p0: Int, p1: Int) {
	}

	public override fun onTimelineChanged(p0: W_2, p1: Int) {
	}

	public override fun onTrackSelectionParametersChanged(p0: c0_2) {
	}

	public override fun onTracksChanged(p0: d0_2) {
	}

	public override fun onVideoSizeChanged(p0: f0_2) {
	}
}
