/*
 * Implements HeartbeatDao's two inserts by running the matching insert adapter on a Room
 * connection inside a suspending call.
 */
package heartbeat.storage

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import heartbeat2.HeartbeatLocalSession
import heartbeat2.HeartbeatLocalView

/** Room-backed [HeartbeatDao]. */
class HeartbeatLocalStore(
    private val database: RoomDatabase,
) : HeartbeatDao {
    private val sessionInsertAdapter = HeartbeatEntityInsertAdapter(0)
    private val viewInsertAdapter = HeartbeatEntityInsertAdapter(1)

    /**
     * The flags request a writable connection inside a transaction. The result is the row id
     * SQLite gave the new session.
     */
    override suspend fun insertSession(session: HeartbeatLocalSession): Long =
        performSuspending(database, false, true) { connection ->
            sessionInsertAdapter.insertAndReturnId(connection, session)
        }

    override suspend fun insertView(view: HeartbeatLocalView) =
        performSuspending(database, false, true) { connection ->
            viewInsertAdapter.insert(connection, view)
        }

    companion object

}
