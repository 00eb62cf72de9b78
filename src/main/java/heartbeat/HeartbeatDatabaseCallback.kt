/*
 * Describes to Room how to create, drop, open and verify the local heartbeat database, which holds
 * sessions and the views recorded under each. Room calls createAllTables for a fresh file, onOpen
 * on every open, and onValidateSchema to compare the live tables with the expected layout. A
 * mismatch returns a failed result that carries both layouts as text.
 */
package heartbeat

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.obnomex.feature.heartbeat.data.local.database.HeartbeatDatabase_Impl

/**
 * Version 1 and the first hash identify this schema. The same hash is written into
 * room_master_table so a later open can tell whether the stored schema matches.
 */
class HeartbeatDatabaseCallback(
    val database: HeartbeatDatabase_Impl,
) : RoomOpenDelegate(1, "bbac0092fe091e7ab7bd3e34f3c73532", "e7a75f5172ae5f9379ae5d9ac3722965") {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HeartbeatLocalSession` (`sessionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `sessionData` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HeartbeatLocalView` (`viewId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `viewData` TEXT NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `HeartbeatLocalSession`(`sessionId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row id 42 holds the single identity-hash record, and INSERT OR REPLACE keeps
        // exactly one such row when tables are created again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbac0092fe091e7ab7bd3e34f3c73532')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `HeartbeatLocalSession`")
        // Only the two entity tables are dropped; room_master_table stays.
        connection.execSQL("DROP TABLE IF EXISTS `HeartbeatLocalView`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val sessionColumns = LinkedHashMap<String, TableInfo.Column>()
        // Column arguments are name, type, not-null, primary-key position, default and origin;
        // sessionId is the only key column, at position 1.
        sessionColumns["sessionId"] = TableInfo.Column("sessionId", "INTEGER", true, 1, null, 1)
        sessionColumns["profileId"] = TableInfo.Column("profileId", "TEXT", true, 0, null, 1)
        sessionColumns["createdDate"] = TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1)
        sessionColumns["sessionData"] = TableInfo.Column("sessionData", "TEXT", true, 0, null, 1)
        val sessionForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
        val sessionIndices = LinkedHashSet<TableInfo.Index>()
        val sessionInfo = TableInfo("HeartbeatLocalSession", sessionColumns, sessionForeignKeys, sessionIndices)
        val sessionExisting = read(connection, "HeartbeatLocalSession")
        // Tables are checked in order, and the first difference stops validation with both layouts
        // in the message.
        if (sessionInfo != sessionExisting) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "HeartbeatLocalSession(com.obnomex.feature.heartbeat.data.local.entity.HeartbeatLocalSession).\n Expected:\n" +
                    sessionInfo + "\n Found:\n" + sessionExisting
            )
        }
        val viewColumns = LinkedHashMap<String, TableInfo.Column>()
        viewColumns["viewId"] = TableInfo.Column("viewId", "INTEGER", true, 1, null, 1)
        viewColumns["sessionId"] = TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1)
        viewColumns["viewData"] = TableInfo.Column("viewData", "TEXT", true, 0, null, 1)
        val viewForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
        viewForeignKeys.add(
            TableInfo.ForeignKey("HeartbeatLocalSession", "CASCADE", "NO ACTION", listOf("sessionId"), listOf("sessionId"))
        )
        val viewIndices = LinkedHashSet<TableInfo.Index>()
        val viewInfo = TableInfo("HeartbeatLocalView", viewColumns, viewForeignKeys, viewIndices)
        val viewExisting = read(connection, "HeartbeatLocalView")
        if (viewInfo != viewExisting) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "HeartbeatLocalView(com.obnomex.feature.heartbeat.data.local.entity.HeartbeatLocalView).\n Expected:\n" +
                    viewInfo + "\n Found:\n" + viewExisting
            )
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
