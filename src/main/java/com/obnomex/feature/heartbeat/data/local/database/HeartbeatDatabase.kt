/*
 * Room database at schema version 1, with no schema export, holding heartbeat views and sessions.
 * It exposes one DAO for both tables and keeps a volatile shared instance slot.
 */
package com.obnomex.feature.heartbeat.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import heartbeat2.HeartbeatLocalSession
import heartbeat2.HeartbeatLocalView
import heartbeat.storage.HeartbeatDao

@Database(
    entities = [HeartbeatLocalView::class, HeartbeatLocalSession::class],
    version = 1,
    exportSchema = false
)
abstract class HeartbeatDatabase : RoomDatabase() {
    abstract fun heartbeatDao(): HeartbeatDao

    companion object {
        @Volatile
        var instance: HeartbeatDatabase? = null
    }
}
