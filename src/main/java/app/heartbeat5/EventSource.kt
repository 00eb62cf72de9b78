package app.heartbeat5

/**
 * The answer to one heartbeat report: allowed to go on, not allowed, or sent.
 */
interface EventSource
