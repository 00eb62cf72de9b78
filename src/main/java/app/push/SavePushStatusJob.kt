package app.push

import com.obnomex.feature.pushnotification.data.LegacyPushStateManagerImpl
import com.obnomex.feature.pushnotification.domain.PushPermissionStatus

/**
 * Hands the status to requestPermission on the manager's preferences repository.
 */
suspend fun savePushStatus(manager: LegacyPushStateManagerImpl, pushStatus: PushPermissionStatus) {
    manager.notificationPreferencesRepository.requestPermission(pushStatus)
}
