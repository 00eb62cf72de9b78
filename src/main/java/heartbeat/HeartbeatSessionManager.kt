package heartbeat

import layout2.BagListener

/**
 * Starts the heartbeat session described by the analytics bag of the media played; a bag without
 * heartbeat data ends the current session. The session managers are bound and injected as
 * BagListener, named after their session kind.
 */
typealias HeartbeatSessionManager = BagListener
