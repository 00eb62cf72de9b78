package analytics

/**
 * Tagging of the player's diagnostic overlay. TrackChooserView calls onDiagnosticViewActivated each time
 * the overlay is switched on. Does nothing unless a plan overrides it.
 */
interface PlayerDiagnosticTaggingPlan {
    fun onDiagnosticViewActivated() {}
}
