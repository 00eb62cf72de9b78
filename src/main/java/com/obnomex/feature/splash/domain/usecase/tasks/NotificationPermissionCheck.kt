/*
 * Decides during the splash whether the notification permission should be requested. It returns a
 * plain success when the push state manager is not the runtime-permission kind, the status already
 * counts as asked, or the interval key is missing. Otherwise it requests the permission only once
 * the configured interval has passed since the stored timestamp and the cold start count reaches
 * the configured minimum. A needed permission fails the result and blocks the children, with the
 * decision as payload.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.pushnotification.domain.toTechnicalName
import command.result.SplashTaskResult
import kotlin.time.Duration
import pushnotification.PushMarker as RuntimePermissionPushStateManager

class NotificationPermissionCheck(private val task: NotificationPermissionTask) {

    suspend fun check(): SplashTaskResult {
        val requiresPermission = task.pushStateManager is RuntimePermissionPushStateManager
        // Notifications already on (SUBSCRIBED or OPT_IN) leave nothing to ask for.
        val hasEverBeenAsked = task.pushStateManager.status.toTechnicalName()
        // task.config must be a ConfigImpl, because any other type throws ClassCastException here.
        val appLaunchValues = (task.config as ConfigImpl).getAppLaunchValues()
        // A missing interval key disables the permission request
        val interval = try {
            ConfigImpl.getRequiredValue(appLaunchValues, "pushNotificationPermissionInterval")
        } catch (e: MissingAppLaunchKeyException) {
            null
        }
        if (!requiresPermission || hasEverBeenAsked || interval == null) {
            return SplashTaskResult(canExecuteChildrenTasks = true, succeeded = true)
        }
        val lastSplashStartTimestamp = task.preferencesRepository.runSplashTask()
        // The interval is read by Duration.parse and throws if it cannot be parsed; with "1d"
        // (86,400,000 ms), a stored 1,000 and a current 86,401,500, the sum 86,401,000 is smaller,
        // so enough time has passed.
        val canAskEnoughTimeHasPassed = Duration.parse(interval).inWholeMilliseconds + lastSplashStartTimestamp <
            task.clockRepository.currentTimeMillis()
        // Uses >=, so a session count equal to the configured value already qualifies.
        val atLeastOneColdStart =
            task.coldStartCountSupplier.readSessionCount() >= task.config.getInt("pushNotificationPermissionSessionCount")

        val needsNotificationPermission = canAskEnoughTimeHasPassed && atLeastOneColdStart

        return SplashTaskResult(
            canExecuteChildrenTasks = !needsNotificationPermission,
            succeeded = !needsNotificationPermission,
            payload = TaskResultPayload.PushNotificationPermission(needsNotificationPermission)
        )
    }
}
