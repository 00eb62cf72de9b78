package pushnotification

import com.obnomex.feature.pushnotification.domain.PushPermissionStatus

/**
 * Where the push permission choice of the user is kept and refreshed.
 */
interface PushNotificationPreferencesRepository {

    suspend fun refreshStatus(): PushPermissionStatus

    suspend fun requestPermission(data: PushPermissionStatus)

    suspend fun runSplashTask(): Long
}
