/*
 * Records a layout invalidation time through the reporter each time the listener is attached to a
 * media player, after the base class attach has run.
 */
package app.layout.tracking

import app.layout2.AbstractRegistrableListener
import app.player4.MediaPlayer
import app.time.LayoutInvalidationTimeReporter

class LayoutInvalidationTimeTracker(
    val layoutInvalidationTimeReporter: LayoutInvalidationTimeReporter
) : AbstractRegistrableListener(true, false) {

    override fun attach(mediaPlayer: MediaPlayer?) {
        super.attach(mediaPlayer)
        layoutInvalidationTimeReporter.recordInvalidationTime()
    }
}
