package com.obnomex.feature.splash.domain.usecase.tasks

import kotlin.coroutines.EmptyCoroutineContext
import com.obnomex.component.config.domain.Config as Config2
import app.core2.ColdStartCountSupplier
import com.obnomex.utils.time.clock.ClockRepository
import command.result.ExecutableCommand
import command.result.SplashTaskResult
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import pushnotification.PushPermissionActions
import pushnotification.PushPermissionState
import pushnotification.PushPermissionStore
import io.reactivex.rxjava3.core.Single

class NotificationPermissionTask @Inject constructor(
    private val config: Config2,
    private val preferencesRepository: PushPermissionActions,
    private val pushStateManager: PushPermissionStore,
    private val coldStartCountSupplier: ColdStartCountSupplier,
    private val clockRepository: ClockRepository
) : ExecutableCommand {

    override fun execute(): Single<SplashTaskResult> =
        kotlinx.coroutines.rx3.rxSingle(EmptyCoroutineContext) {
            // Permission is only requested when push is enabled and the state is still Default or
            // Loading. Any other state goes straight to the success result.
            if (config.pushEnabled() &&
                (
                    pushStateManager.pushPermissionState.value is PushPermissionState.Default ||
                        pushStateManager.pushPermissionState.value is PushPermissionState.Loading
                    )
            ) {
                coroutineScope {
                    val lastDisplayedAt = preferencesRepository.getLastDisplayedAt()

                    // A null or blank stored date passes null to the supplier instead of the blank
                    // string.
                    val nbColdStart = if (lastDisplayedAt.isNullOrBlank()) {
                        coldStartCountSupplier.invoke(null).value
                    } else {
                        coldStartCountSupplier.invoke(lastDisplayedAt).value
                    }

                    pushStateManager.requestPermission(nbColdStart)
                }
                // coroutineScope returns only after requestPermission completes, so the date is
                // saved afterwards. An exception inside leaves the old date in place.
                preferencesRepository.setLastDisplayedAt(clockRepository.currentDate.toString())
            }

            // Success is reported whether or not the prompt was shown.
            SplashTaskResult(
                hasError = false,
                isTimeout = false,
                taskResult = TaskResult.NotificationPermissionResult
            )
        }
}
