/*
 * Fetches a section's layout content, failing fast when there is no network.
 */
package app.layout11

import app.core2.Result
import app.entity.LayoutContent
import app.network.NetworkUtils
import com.obnomex.component.layout.data.core.remote.LayoutRemoteDataSource
import com.obnomex.component.layout.domain.core.model.NoConnectivityException
import com.obnomex.shared.common.manager.AndroidConnectivityChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun layoutFetch(
    source: LayoutRemoteDataSource,
    sectionCode: String,
    accountCode: String,
    profileCode: String,
    widgetCount: Int,
    cacheVersion: Int?,
    cachePersistenceKey: String,
): Result<LayoutContent> {
    // The checker must be an AndroidConnectivityChecker to supply its context; any other kind
    // makes the cast throw.
    val connectivity = NetworkUtils.isNetworkAvailable((source.connectivityChecker as AndroidConnectivityChecker).context)
    // When offline, this returns Failure(NoConnectivityException) without fetching. Otherwise the
    // FetchLayoutCoroutine instance runs as the withContext block on the IO dispatcher.
    return if (!connectivity) Result.Failure(NoConnectivityException())
    else withContext(
        Dispatchers.IO,
        FetchLayoutCoroutine(source, sectionCode, accountCode, profileCode, widgetCount, cacheVersion, cachePersistenceKey),
    )
}
