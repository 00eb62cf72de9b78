package mapper

import app.player.audio.AudioTrack
import subtitle.SubtitleTrack

/**
 * The label shown for an audio or subtitle track in the track chooser; null when the track has no
 * language.
 */
interface TrackMapper {
    fun formatAudioTrack(audioTrack: AudioTrack): String?

    fun formatSubtitleTrack(subtitleTrack: SubtitleTrack): String?
}
