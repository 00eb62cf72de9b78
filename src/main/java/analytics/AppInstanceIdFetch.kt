/*
 * Reads the app instance id through the use case that the ids use case exposes, and returns that
 * optional result unchanged.
 */
package analytics

import com.obnomex.plugin.google.analytics.domain.usecase.GetAppInstanceIdUseCase
import com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsIdsUseCase
import java.util.Optional

internal class AppInstanceIdFetch(
    private val idsUseCase: GetGoogleAnalyticsIdsUseCase
) {
    suspend fun fetch(): Optional<String> {
        val useCase: GetAppInstanceIdUseCase = this.idsUseCase.getAppInstanceId
        return useCase.execute()
    }
}
