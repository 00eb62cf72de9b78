package app.player.audio2

import androidx.media3.exoplayer.ExoPlayer
import app.player.audio.AudioTrack2
import app.player.audio.CompositeLogger
import app.player3.AbstractPlayerTracks
import com.obnomex.feature.player.domain.track.audio.AudioRole
import listeners.TrackSelection
import r2.d0_2

class AudioDescriptionTrackSelector(
    player: ExoPlayer
) : AbstractPlayerTracks(player, 1), CompositeLogger {

    override fun createTrack(group: d0_2.a_2): TrackSelection {
        // Only the first format in the group sets the language and role; any other formats in the
        // group are ignored.
        val trackFormat = group.b.d[0]
        // Flag 2 marks an audio description track
        return AudioTrack2(
            trackFormat.d,
            if (trackFormat.f and 2 != 0) AudioRole.AUDIO_DESCRIPTION else AudioRole.NONE
        )
    }

    override fun selectTrack(track: TrackSelection) {
        // Throws if the track was not built by createTrack.
        val audioTrack = track as AudioTrack2
        val exoPlayer = this.exoPlayer as androidx.media3.exoplayer.a_2
        exoPlayer.Q()
        val parametersBuilder = exoPlayer.i.a().a().d(audioTrack.language)
        // Flag 2 matches the check in createTrack, so a selected track keeps the same role.
        val selectionFlags = when (audioTrack.audioRole) {
            AudioRole.NONE -> 0
            AudioRole.AUDIO_DESCRIPTION -> 2
        }
        exoPlayer.J(parametersBuilder.f(selectionFlags).a())
    }
}
