package analytics

/**
 * Tagging of the player's diagnostic overlay. TrackChooserView calls p2 (its shrunk name) each time
 * the overlay is switched on. Does nothing unless a plan overrides it.
 */
interface PlayerDiagnosticTaggingPlan {
    fun p2() {}
}
