/*
 * Routes content-listener callbacks to the track chooser mediator, with trackType choosing the
 * branch: 0 handles audio tracks and any other value handles subtitle tracks. Each callback casts
 * its untyped argument to the matching track type. It forwards the argument only while the
 * mediator holds a view, so events that arrive with no view attached are dropped. After a subtitle
 * list loads, the current subtitle is read back from the provider so the selection is shown on the
 * new list.
 */
package app.player.track

import app.player.audio.AudioTrack
import com.obnomex.feature.player.presentation.track.chooser.TrackChooserMediatorImpl
import listeners.ContentListener
import listeners.TrackSelection
import subtitle.SubtitleTrack

class TrackChooserListener(
        private val trackChooserMediatorImpl: TrackChooserMediatorImpl,
        private val trackType: Int
) : ContentListener {

    override fun onSelectionChanged(selection: TrackSelection?) {
        when (trackType) {
            // audio tracks
            0 -> {
                // A null selection stays null through this nullable cast, but a non-null selection
                // of another type throws ClassCastException.
                val track = selection as AudioTrack?
                trackChooserMediatorImpl.trackChooserViewImpl?.let {
                    trackChooserMediatorImpl.updateAudioSelection(it, track)
                }
            }
            // subtitle tracks
            else -> {
                val track = selection as SubtitleTrack?
                trackChooserMediatorImpl.trackChooserViewImpl?.let {
                    trackChooserMediatorImpl.updateSubtitleSelection(it, track)
                }
            }
        }
    }

    override fun onItemsLoaded(tracks: List<*>) {
        when (trackType) {
            // audio tracks
            0 -> {
                trackChooserMediatorImpl.trackChooserViewImpl?.let {
                    // The list cast is unchecked, so a wrong element type fails only where the
                    // mediator reads the elements.
                    trackChooserMediatorImpl.populateAudioTracks(it, tracks as List<AudioTrack>)
                }
            }
            // subtitle tracks
            else -> {
                trackChooserMediatorImpl.trackChooserViewImpl?.let {
                    trackChooserMediatorImpl.populateSubtitleTracks(it, tracks as List<SubtitleTrack>)
                }
                // This runs after the list is populated so the selection applies to the new items;
                // a null subtitleProvider gives a null selection here.
                val selected = trackChooserMediatorImpl.subtitleProvider?.getCurrentTrack() as SubtitleTrack?
                trackChooserMediatorImpl.trackChooserViewImpl?.let {
                    trackChooserMediatorImpl.updateSubtitleSelection(it, selected)
                }
            }
        }
    }
}
