package eventtracer

/**
 * Keeps a trace of app events (tag and text) for diagnosis.
 */
interface EventTracer {
    fun trace(tag: String?, event: String)
}
