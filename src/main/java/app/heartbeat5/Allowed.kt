package app.heartbeat5

/**
 * EventSource variant for a report that the backend accepted.
 */
data object Allowed : EventSource
