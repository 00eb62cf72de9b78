package app.heartbeat2

import androidx.room.util.performSuspending
import app.core2.Result
import app.database.DaoTransactionBlock
import com.obnomex.feature.heartbeat.data.local.datasource.HeartbeatLocalDataSource
import heartbeat2.HeartbeatLocalView
import heartbeat.storage.HeartbeatLocalStore

/**
 * Never yields a failure Result. A ClassCastException or DAO exception reaches the caller instead.
 */
suspend fun HeartbeatLocalDataSource.send(localView: HeartbeatLocalView): Result<Unit> {
    // Runs the DAO block in a write transaction on the DAO's database.
    return Result.Success(
        (heartbeatDao as HeartbeatLocalStore)
            .run { performSuspending(database, false, true, DaoTransactionBlock(5, this, localView)) }
    )
}
