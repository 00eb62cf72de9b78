/*
 * Loads the remote app-launch values as a string map in a suspend call. The use case's data source
 * and its normalized config version are passed to RemoteAppLaunchLoader, and the nested Result is
 * flattened.
 */
package app.launch

import app.applaunch.RemoteAppLaunchLoader
import app.core2.Result
import app.core2.flatMapSuspend
import app.core2.runCatchingSuspend
import com.obnomex.component.config.data.applaunch.AppLaunchRemoteDataSourceImpl
import com.obnomex.component.config.domain.applaunch.usecase.GetRemoteAppLaunchUseCase

internal class GetRemoteAppLaunchCoroutine(
    private val useCase: GetRemoteAppLaunchUseCase,
) {

    suspend operator fun invoke(): Result<Map<String, String>> {
        val dataSource = useCase.appLaunchDataSource
        val configVersion = useCase.getConfigVersion.normalizedVersion
        // This cast sits outside runCatchingSuspend, so a different data source type throws
        // ClassCastException instead of producing a failed Result.
        val remote = dataSource as AppLaunchRemoteDataSourceImpl
        return runCatchingSuspend { RemoteAppLaunchLoader(remote, configVersion).load() }.flatMapSuspend { it }
    }
}
