package app.launch

import app.applaunch.RemoteAppLaunchLoader
import app.core2.runCatchingSuspend
import com.obnomex.component.config.data.applaunch.AppLaunchRemoteDataSourceImpl
import com.obnomex.component.config.domain.applaunch.usecase.GetRemoteAppLaunchUseCase

internal class GetRemoteAppLaunchCoroutine(
    private val useCase: GetRemoteAppLaunchUseCase,
) {

    suspend operator fun invoke(): Any? {
        val dataSource = useCase.appLaunchRemoteDataSource
        // The config version lookup and the cast below both run before runCatchingSuspend is
        // entered, so their exceptions reach the caller.
        val configVersion = useCase.getConfigVersionUseCase.invoke()
        return runCatchingSuspend(
            RemoteAppLaunchLoader(
                appLaunchRemoteDataSourceImpl = dataSource as AppLaunchRemoteDataSourceImpl,
                configVersion = configVersion
            )
        )
    }
}
