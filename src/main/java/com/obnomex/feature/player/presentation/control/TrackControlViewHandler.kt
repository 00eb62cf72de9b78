/*
 * Applies audio and subtitle track choices to their views right away and persists them in the
 * background. Persistence runs on an IO scope, so the callers' thread does not wait for the save
 * to finish.
 */
package com.obnomex.feature.player.presentation.control

import app.player.audio.AudioTrack
import app.player.audio.CompositeLogger
import app.player.control.saveAudioTrackPreferences
import app.player.control.saveSelectedTrackPreferences
import com.obnomex.feature.player.domain.track.subtitle.SubtitleRole
import com.obnomex.feature.player.domain.track.subtitle.SubtitleSelectionType
import com.obnomex.feature.player.domain.track.usecase.SaveTrackPreferencesUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import subtitle.CombinedObserver
import subtitle.SubtitleTrack

class TrackControlViewHandler @Inject constructor(
    val saveTrackPreferences: SaveTrackPreferencesUseCase,
    dispatcherProvider: DispatcherProvider
) {

    /**
     * SupervisorJob keeps one failed save from cancelling the scope or the other saves.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var audioTrackView: CompositeLogger? = null
    var subtitleTrackView: CombinedObserver? = null
    var subtitleLanguage: String? = null

    fun saveAudioTrack(audioTrack: AudioTrack) {
        // The view changes immediately. The saved preferences may finish later, after a later
        // selection has already been applied.
        audioTrackView?.selectTrack(audioTrack)
        scope.launch {
            saveAudioTrackPreferences(audioTrack)
        }
    }

    fun saveSubtitleTrack(
        subtitleTrack: SubtitleTrack?
    ) {
        // A null choice is shown as a placeholder track with role NONE and selection type DEFAULT.
        // The value persisted below remains null.
        subtitleTrackView?.selectTrack(
            subtitleTrack ?: SubtitleTrack(null, SubtitleRole.NONE, SubtitleSelectionType.DEFAULT)
        )

        // Subtitle preferences are saved together with the currently selected audio track
        val track = audioTrackView?.getCurrentTrack()
        // Nothing is saved if no audio view is set or it has no current track. The cast throws if
        // the current track is not an AudioTrack.
        if (track != null) {
            scope.launch {
                saveSelectedTrackPreferences(track as AudioTrack, subtitleTrack)
            }
        }
    }

}
