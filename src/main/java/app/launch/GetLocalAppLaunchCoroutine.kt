/*
 * Loads the locally stored app-launch values as a string map in a suspend call, and flattens the
 * loader's nested Result into one.
 */
package app.launch

import app.applaunch.LocalAppLaunchLoader
import app.core2.Result
import app.core2.flatMapSuspend
import app.core2.runCatchingSuspend
import com.obnomex.component.config.data.applaunch.AppLaunchLocalDataSourceImpl
import com.obnomex.component.config.domain.applaunch.usecase.GetLocalAppLaunchUseCase

internal class GetLocalAppLaunchCoroutine(
    private val useCase: GetLocalAppLaunchUseCase,
) {

    suspend operator fun invoke(): Result<Map<String, String>> {
        // The cast runs outside runCatchingSuspend, so a data source of another type throws
        // ClassCastException to the caller.
        val impl = useCase.appLaunchLocalDataSource as AppLaunchLocalDataSourceImpl
        return runCatchingSuspend { LocalAppLaunchLoader(impl).load() }.flatMapSuspend { it }
    }
}
