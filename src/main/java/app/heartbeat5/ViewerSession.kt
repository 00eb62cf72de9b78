/*
 * Closed set of viewer session kinds, each holding a session id; channel and timed sessions also
 * carry a uid and uidType, and the bare kind holds nothing more.
 */
package app.heartbeat5

sealed class ViewerSession(val sessionId: String) {
    class ChannelSession(
        sessionId: String,
        val channelCode: String,
        val uid: String,
        val uidType: String
    ) : ViewerSession(sessionId)

    class TimedSession(
        sessionId: String,
        val timestamp: Long,
        val uid: String,
        val uidType: String
    ) : ViewerSession(sessionId)

    class BareSession(sessionId: String) : ViewerSession(sessionId)

}
