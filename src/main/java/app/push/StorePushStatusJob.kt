/*
 * Passes the given status to requestPermission on the manager's
 * pushNotificationPreferencesRepository, suspending until it returns.
 */
package app.push

import com.obnomex.feature.pushnotification.data.PushStateManagerImpl
import com.obnomex.feature.pushnotification.domain.PushPermissionStatus

suspend fun storePushStatus(manager: PushStateManagerImpl, status: PushPermissionStatus) {
    manager.pushNotificationPreferencesRepository.requestPermission(status)
}
