package app.layout11

import app.core2.Result
import com.obnomex.component.layout.data.core.remote.LayoutRemoteDataSource
import com.obnomex.component.layout.domain.core.model.NoConnectivityException
import com.obnomex.shared.common.manager.AndroidConnectivityChecker
import app.network.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun fetchSpotlightModalWithConnectivityCheck(
    dataSource: LayoutRemoteDataSource,
    sectionId: String,
    programId: String,
) = run {
    // When offline, this returns a Failure before any request. The cast throws if the checker is
    // not an AndroidConnectivityChecker.
    if (!NetworkUtils.isConnected((dataSource.connectivityChecker as AndroidConnectivityChecker).context)) {
        Result.Failure(NoConnectivityException())
    } else {
        // The request is made on IO, and the action is then built on Default.
        withContext(Dispatchers.IO) {
            val response = dataSource.getService().getSpotlightModal(
                customerCode = dataSource.customerName,
                platformCode = dataSource.platformCode,
                sectionCode = sectionId,
                capacity = dataSource.capacityToken,
                programId = programId,
            )
            withContext(Dispatchers.Default) { app.layout11.LoadSpotlightLayoutAction(response) }
        }
    }
}
