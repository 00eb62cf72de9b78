/*
 * Gives the heartbeat feature local storage through one Room database. The database is kept in
 * HeartbeatDatabase.instance and shared by every instance of this class. Both insert methods
 * forward to that database's DAO.
 */
package com.obnomex.feature.heartbeat.data.local.datasource

import android.content.Context
import androidx.room.Room
import com.obnomex.feature.heartbeat.data.local.database.HeartbeatDatabase
import heartbeat.storage.HeartbeatDao
import heartbeat2.HeartbeatLocalSession
import heartbeat2.HeartbeatLocalView
import javax.inject.Inject

class HeartbeatLocalDataSource @Inject constructor(applicationContext: Context) {
    // Lazily creates the shared database instance with double-checked locking on the companion.
    internal val heartbeatDao: HeartbeatDao =
        (HeartbeatDatabase.instance ?: synchronized(HeartbeatDatabase) {
            HeartbeatDatabase.instance ?: Room.databaseBuilder(
                applicationContext.applicationContext,
                HeartbeatDatabase::class.java,
                "heartbeat_database"
            ).build().also { HeartbeatDatabase.instance = it }
        }).heartbeatDao()

    /**
     * Returns the Long from the DAO's insertSession unchanged.
     */
    suspend fun insertSession(session: HeartbeatLocalSession): Long = heartbeatDao.insertSession(session)

    suspend fun insertView(view: HeartbeatLocalView) = heartbeatDao.insertView(view)
}
