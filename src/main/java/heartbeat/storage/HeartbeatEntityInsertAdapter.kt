/*
 * Supplies Room with the insert SQL and parameter binding for two entity tables, chosen by kind: 0
 * selects HeartbeatLocalSession and any other value selects HeartbeatLocalView.
 */
package heartbeat.storage

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import heartbeat2.HeartbeatLocalSession
import heartbeat2.HeartbeatLocalView

class HeartbeatEntityInsertAdapter(val kind: Int) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        when (kind) {
            // nullif turns an id of 0 into NULL, so passing 0 leaves the id for SQLite to assign.
            // OR ABORT makes a constraint violation fail the insert.
            0 -> "INSERT OR ABORT INTO `HeartbeatLocalSession` (`sessionId`,`profileId`,`createdDate`,`sessionData`) VALUES (nullif(?, 0),?,?,?)"
            else -> "INSERT OR ABORT INTO `HeartbeatLocalView` (`viewId`,`sessionId`,`viewData`) VALUES (nullif(?, 0),?,?)"
        }

    override fun bind(
        statement: SQLiteStatement,
        value: Any,
    ) {
        when (kind) {
            0 -> {
                // value must match kind, so a view passed to a kind-0 adapter fails this cast with
                // ClassCastException.
                val entity = value as HeartbeatLocalSession
                statement.bindLong(1, entity.sessionId)
                statement.bindText(2, entity.profileId)
                statement.bindLong(3, entity.createdDate)
                statement.bindText(4, entity.sessionData)
            }

            else -> {
                val entity = value as HeartbeatLocalView
                statement.bindLong(1, entity.viewId)
                statement.bindLong(2, entity.sessionId)
                statement.bindText(3, entity.viewData)
            }
        }
    }
}
