/*
 * Passes track events from a player track list on to the TV track chooser. TrackChooserView
 * creates one listener with index 0 for audio and one with index 1 for subtitles.
 */
package app.player.tv

import listeners.ContentListener
import listeners.TrackSelection

class TrackChangeListener(val trackChooserView: TrackChooserView, val index: Int) : ContentListener {
    private fun handleEventPrimary(trackSelection: TrackSelection?) {
    }

    private fun handleEventSecondary(trackSelection: TrackSelection?) {
    }

    /**
     * An index other than 0 or 1 ignores selection changes.
     */
    override fun onSelectionChanged(trackSelection: TrackSelection?) {
        if (index == 0) {
            handleEventPrimary(trackSelection)
        } else if (index == 1) {
            handleEventSecondary(trackSelection)
        }
    }

    /**
     * Whatever the index, a newly loaded track list refreshes the tracks button.
     */
    override fun onItemsLoaded(tracks: List<*>) {
        if (this.index == 0) {
            TrackChooserView.updateTracksButton(trackChooserView)
        } else {
            TrackChooserView.updateTracksButton(trackChooserView)
        }
    }
}
