package app.heartbeat5

/**
 * The answer of the heartbeat backend to one report: the view is allowed to go on, or not.
 */
sealed interface EventSource
