/*
 * Pairs an optional language with an audio role as a track selection.
 */
package app.player.audio

import com.obnomex.feature.player.domain.track.audio.AudioRole
import listeners.TrackSelection

data class AudioTrack(
    override val language: String?,
    val audioRole: AudioRole,
) : TrackSelection
