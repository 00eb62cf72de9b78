/*
 * Links view data text to a session by sessionId; viewId defaults to 0.
 */
package heartbeat2

public data class HeartbeatLocalView(
    val viewId: Long = 0,
    val sessionId: Long,
    val viewData: String
)
