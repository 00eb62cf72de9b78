package heartbeat.storage

/**
 * Local storage of the heartbeat sessions and views not yet sent.
 */
interface HeartbeatStore
