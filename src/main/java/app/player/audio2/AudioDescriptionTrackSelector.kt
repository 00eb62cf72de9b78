/*
 * Turns player track groups into audio track choices tagged with a role, and applies a chosen
 * choice back to the player. createTrack reads a group's format into a language and a role;
 * selectTrack writes that same language and role back as preferred track selection parameters, so
 * the two methods form a round trip.
 */
package app.player.audio2

import androidx.media3.exoplayer.ExoPlayer
import app.player.audio.AudioTrack
import app.player.audio.CompositeLogger
import app.player3.AbstractPlayerTracks
import com.obnomex.feature.player.domain.track.audio.AudioRole
import listeners.TrackSelection
import androidx.media3.common.Tracks
import androidx.media3.common.C

class AudioDescriptionTrackSelector(
    player: ExoPlayer
) : AbstractPlayerTracks(player, 1), CompositeLogger {

    override fun createTrack(group: Tracks.Group): TrackSelection {
        // Only the group's first format is read, so other formats in the group never affect the
        // language or role.
        val trackFormat = group.getTrackFormat(0)
        // The describes-video role flag marks an audio description track
        return AudioTrack(
            trackFormat.language,
            if (trackFormat.roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO != 0) AudioRole.AUDIO_DESCRIPTION else AudioRole.NONE
        )
    }

    override fun selectTrack(track: TrackSelection) {
        // The cast throws ClassCastException if any other kind of TrackSelection is passed.
        val audioTrack = track as AudioTrack
        val exoPlayer = this.player
        val parametersBuilder = exoPlayer.trackSelectionParameters.buildUpon().setPreferredAudioLanguage(audioTrack.language)
        // This flag matches the check in createTrack, so a selected track keeps the same role.
        val selectionFlags = when (audioTrack.audioRole) {
            AudioRole.NONE -> 0
            AudioRole.AUDIO_DESCRIPTION -> C.ROLE_FLAG_DESCRIBES_VIDEO
        }
        // Starting from buildUpon keeps the player's other selection settings; only the language
        // and role flags change.
        exoPlayer.trackSelectionParameters = parametersBuilder.setPreferredAudioRoleFlags(selectionFlags).build()
    }
}
