/*
 * Saves the handler's subtitle language together with the given audio track and a subtitle track
 * that may be null.
 */
package app.player.control

import app.player.audio.AudioTrack
import com.obnomex.feature.player.presentation.control.TrackControlViewHandler
import subtitle.SubtitleTrack

suspend fun TrackControlViewHandler.saveSelectedTrackPreferences(
  audioTrack: AudioTrack,
  selectedTrack: SubtitleTrack?,
) {
  saveTrackPreferences.saveTrackPreferences(
    subtitleLanguage,
    audioTrack,
    selectedTrack
  )
}
