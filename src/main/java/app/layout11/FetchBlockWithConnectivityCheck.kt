/*
 * Loads one layout block from the remote service, checking connectivity first. When offline it
 * returns Failure(NoConnectivityException) without sending a request. Otherwise it calls getBlock
 * on IO and maps the parsed response on Default.
 */
package app.layout11

import app.core2.Result
import app.layout.flow.mapBlock
import com.obnomex.component.layout.data.core.remote.LayoutRemoteDataSource
import com.obnomex.component.layout.domain.core.model.NoConnectivityException
import com.obnomex.shared.common.manager.AndroidConnectivityChecker
import content.metadata.PaginationInfo
import app.network.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchBlockWithConnectivityCheck(
    dataSource: LayoutRemoteDataSource,
    sectionId: String,
    entityType: String,
    entityId: String,
    blockId: String,
    paginationInfo: PaginationInfo,
) = run {
    // The cast needs the data source's checker to be an AndroidConnectivityChecker, because its
    // context is what NetworkUtils inspects; any other checker type throws ClassCastException.
    if (!NetworkUtils.isConnected((dataSource.connectivityChecker as AndroidConnectivityChecker).context)) {
        Result.Failure(NoConnectivityException())
    } else {
        withContext(Dispatchers.IO) {
            val response = dataSource.service.getBlock(
                customerCode = dataSource.customerName,
                platformCode = dataSource.platformCode,
                sectionCode = sectionId,
                capacity = dataSource.capacityToken,
                entityType = entityType,
                entityId = entityId,
                blockId = blockId,
                pageCount = paginationInfo.count,
                page = paginationInfo.page,
            )
            // Nothing here catches exceptions, so anything thrown by the request, handleResponse
            // or mapBlock reaches the caller instead of becoming a Failure.
            withContext(Dispatchers.Default) { Result.Success(dataSource.handleResponse(response).mapBlock()) }
        }
    }
}
