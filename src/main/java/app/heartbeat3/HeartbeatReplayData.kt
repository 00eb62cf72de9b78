/*
 * Immutable replay-clip heartbeat identifiers, with Long clip id and duration; only
 * contentCustomerKey may be null.
 */
package app.heartbeat3

data class HeartbeatReplayData(
    val serviceCode: String,
    val platformCode: String,
    val videoId: String,
    val clipType: String,
    val clipId: Long,
    val clipDuration: Long,
    val programId: String,
    val uid: String,
    val uidType: String,
    val contentCustomerKey: String?
)
