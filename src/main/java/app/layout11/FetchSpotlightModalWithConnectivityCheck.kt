/*
 * Fetches the program modal for a spotlight entry and returns a Result holding an EpgProgramBlock.
 * It fails fast with NoConnectivityException when offline.
 */
package app.layout11

import app.core2.Result
import app.core2.runCatchingSuspend
import app.layout.flow.mapBag
import app.layout.flow.mapBlock
import epg.EpgProgramBlock
import com.obnomex.component.layout.data.core.remote.LayoutRemoteDataSource
import com.obnomex.component.layout.domain.core.model.NoConnectivityException
import com.obnomex.shared.common.manager.AndroidConnectivityChecker
import app.network.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchSpotlightModalWithConnectivityCheck(
    dataSource: LayoutRemoteDataSource,
    sectionId: String,
    programId: String,
) = run {
    // As in the block fetch, the connectivity checker must be an AndroidConnectivityChecker for
    // this cast to succeed.
    if (!NetworkUtils.isConnected((dataSource.connectivityChecker as AndroidConnectivityChecker).context)) {
        Result.Failure(NoConnectivityException())
    } else {
        // The request is made on IO, and the action is then built on Default; a server error is
        // handed back as a Failure.
        runCatchingSuspend { withContext(Dispatchers.IO) {
            val response = dataSource.service.getSpotlightModal(
                customerCode = dataSource.customerName,
                platformCode = dataSource.platformCode,
                sectionCode = sectionId,
                capacity = dataSource.capacityToken,
                programId = programId,
            )
            withContext(Dispatchers.Default) {
                // Only the first returned block becomes the program block, paired with the
                // optional analytics bag; an empty block list makes first() throw.
                dataSource.handleResponse(response).run { EpgProgramBlock(blocks.first().mapBlock(), analytics?.mapBag()) }
            }
        } }
    }
}
