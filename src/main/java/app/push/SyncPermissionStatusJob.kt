/*
 * Recomputes the push permission status from the persisted value and the result of
 * s0_2(application).a(). The result is written to the repository and to _permissionStatus, and
 * each write happens only when the value there differs.
 */
package app.push

import com.obnomex.feature.pushnotification.data.LegacyPushStateManagerImpl
import com.obnomex.feature.pushnotification.data.NotificationPermissionCheckerImpl
import com.obnomex.feature.pushnotification.domain.PushPermissionStatus
import com.torvetia.app.sdk.V_2
import r1.s0_2

// Aligns the stored status with whether the system currently allows notifications.
suspend fun syncPermissionStatus(manager: LegacyPushStateManagerImpl) {
    val persistedStatus = manager.pushNotificationPreferencesRepository.refreshStatus()
    val application = (manager.notificationPermissionChecker as NotificationPermissionCheckerImpl).application
    // For example, if a() is true and V_2.F rejects the persisted value, the target becomes
    // SUBSCRIBED; if a() is false, it is always UNSUBSCRIBED.
    val systemStatus = if (s0_2(application).a()) {
        if (V_2.F(persistedStatus)) persistedStatus else PushPermissionStatus.SUBSCRIBED
    } else {
        PushPermissionStatus.UNSUBSCRIBED
    }
    if (systemStatus != persistedStatus) {
        manager.pushNotificationPreferencesRepository.requestPermission(systemStatus)
    }
    if (manager._permissionStatus.value != systemStatus) {
        manager._permissionStatus.k(systemStatus)
    }
}
