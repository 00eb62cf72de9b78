/*
 * Produces an optional heartbeat view for a session. It casts the data source's DAO to
 * HeartbeatLocalStore, runs a DaoTransactionBlock through Room's suspending performSuspending
 * helper, and wraps the result, null included, in Result.Success.
 */
package app.heartbeat2

import androidx.room.util.performSuspending
import app.core2.Result
import app.database.DaoTransactionBlock
import com.obnomex.feature.heartbeat.data.local.datasource.HeartbeatLocalDataSource
import heartbeat2.HeartbeatLocalSession
import heartbeat2.HeartbeatLocalView
import heartbeat.storage.HeartbeatLocalStore

/**
 * If heartbeatDao is not a HeartbeatLocalStore, the cast throws ClassCastException. That
 * exception, and any thrown by the block, propagates instead of becoming a Result.
 */
suspend fun HeartbeatLocalDataSource.fetch(localStore: HeartbeatLocalSession): Result<HeartbeatLocalView?> {
    // Runs the DAO block in a write transaction on the DAO's database.
    return Result.Success(
        (heartbeatDao as HeartbeatLocalStore)
            .run { performSuspending(database, false, true, DaoTransactionBlock(4, this, localStore)) }
    )
}
