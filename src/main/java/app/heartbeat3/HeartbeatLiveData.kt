/*
 * Immutable live-channel heartbeat identifiers, in which only programId may be null.
 */
package app.heartbeat3

data class HeartbeatLiveData(
    val serviceCode: String,
    val channelCode: String,
    val programId: String?,
    val uid: String,
    val uidType: String,
)
