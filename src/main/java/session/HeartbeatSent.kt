package session

import app.heartbeat5.EventSource

/**
 * EventSource answer of a heartbeat session manager whose report went out.
 */
data object HeartbeatSent : EventSource
