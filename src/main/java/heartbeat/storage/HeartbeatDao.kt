package heartbeat.storage

import heartbeat2.HeartbeatLocalSession
import heartbeat2.HeartbeatLocalView

/**
 * Access to the heartbeat sessions and views kept in the local database until they are sent.
 */
interface HeartbeatDao {
    /** Returns the row id of the new session. */
    suspend fun insertSession(session: HeartbeatLocalSession): Long

    suspend fun insertView(view: HeartbeatLocalView)
}
