/*
 * Saves the given audio track with the handler's subtitle language and the subtitle view's current
 * track, which is null when there is no view.
 */
package app.player.control

import app.player.audio.AudioTrack
import com.obnomex.feature.player.presentation.control.TrackControlViewHandler
import subtitle.SubtitleTrack

suspend fun TrackControlViewHandler.saveAudioTrackPreferences(
  audioTrack: AudioTrack
) {
  saveTrackPreferences.saveTrackPreferences(
    subtitleLanguage,
    audioTrack,
    subtitleTrackView?.getCurrentTrack() as SubtitleTrack?
  )
}
