package heartbeat.storage

import androidx.room.RoomDatabase

/** Room-backed [HeartbeatDao]. */
class HeartbeatLocalStore(
    private val database: RoomDatabase,
) : HeartbeatDao {
    /**
     * These numbers must match the kind branches: 0 for sessions, 1 for views.
     */
    private val sessionInsertAdapter = HeartbeatEntityInsertAdapter(0)
    private val viewInsertAdapter = HeartbeatEntityInsertAdapter(1)

    companion object

}
