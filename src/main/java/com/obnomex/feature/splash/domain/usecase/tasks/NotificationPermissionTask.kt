/*
 * Turns the notification permission check into a Single for the splash runner. execute wraps
 * NotificationPermissionCheck, which receives this task and can read its public config,
 * preferences, permission store, cold start count and clock.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import kotlin.coroutines.EmptyCoroutineContext
import com.obnomex.component.config.domain.Config as Config2
import app.core2.ColdStartCountSupplier
import com.obnomex.utils.time.clock.ClockRepository
import command.result.ExecutableCommand
import command.result.SplashTaskResult
import javax.inject.Inject
import pushnotification.PushNotificationPreferencesRepository as PushPermissionActions
import pushnotification.PushPermissionStore
import io.reactivex.rxjava3.core.Single

class NotificationPermissionTask @Inject constructor(
    val config: Config2,
    val preferencesRepository: PushPermissionActions,
    val pushStateManager: PushPermissionStore,
    val coldStartCountSupplier: ColdStartCountSupplier,
    val clockRepository: ClockRepository
) : ExecutableCommand {

    override fun execute(): Single<SplashTaskResult> =
        kotlinx.coroutines.rx3.rxSingle(EmptyCoroutineContext) {
            NotificationPermissionCheck(this@NotificationPermissionTask).check()
        }
}
