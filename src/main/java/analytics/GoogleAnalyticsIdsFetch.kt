/*
 * Builds the analytics ids flow on the IO dispatcher and hands the withContext scope to a new
 * loader, so its concurrent lookups are launched in that scope.
 */
package analytics

import com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsIdsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.analytics.GoogleAnalyticsIds

internal class GoogleAnalyticsIdsFetch(
    private val idsUseCase: GetGoogleAnalyticsIdsUseCase
) {
    suspend fun fetch(): Flow<GoogleAnalyticsIds> =
        withContext(Dispatchers.IO) { GoogleAnalyticsIdsLoader(idsUseCase).load(this) }
}
