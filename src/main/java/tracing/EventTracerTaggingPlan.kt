package tracing

/**
 * Sends traced events (one per line) to the analytics back end when something fails.
 */
interface EventTracerTaggingPlan {
    fun logEvents(events: String)
}
