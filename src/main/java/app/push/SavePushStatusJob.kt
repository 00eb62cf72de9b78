package app.push

import com.obnomex.feature.pushnotification.data.LegacyPushStateManagerImpl
import com.obnomex.feature.pushnotification.domain.PushPermissionStatus

/**
 * A null status is passed straight to requestPermission, unchecked.
 */
suspend fun savePushStatus(manager: LegacyPushStateManagerImpl, pushStatus: PushPermissionStatus?) {
    manager.notificationPreferencesRepository.requestPermission(pushStatus)
}
