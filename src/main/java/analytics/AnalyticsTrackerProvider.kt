package analytics

/**
 * Told by the player when it falls back to another source, so the analytics adapter can report it.
 */
interface AnalyticsTrackerProvider {
    fun fireFallbackEvent()
}
