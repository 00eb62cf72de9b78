package heartbeat.storage

/**
 * Access to the heartbeat sessions and views kept in the local database until they are sent.
 */
interface HeartbeatDao
