/*
 * Pairs a profile and creation time with session data text; sessionId defaults to 0.
 */
package heartbeat2

public data class HeartbeatLocalSession(
    val sessionId: Long = 0,
    val profileId: String,
    val createdDate: Long,
    val sessionData: String
)
