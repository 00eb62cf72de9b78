package session

/**
 * Holds the id of the current heartbeat session, for the player to set when a session starts.
 */
interface SessionIdHolder {
    var sessionId: String?
}
