/*
 * Carries an error message as one kind of EventSource.
 */
package app.heartbeat5

data class NotAllowed(val error: String) : EventSource
