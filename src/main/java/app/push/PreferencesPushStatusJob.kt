package app.push

import Y4.i
import com.obnomex.feature.pushnotification.data.PushNotificationPreferencesRepositoryImpl
import com.obnomex.feature.pushnotification.data.PushPermissionStatusSaver
import com.obnomex.feature.pushnotification.domain.PushPermissionStatus

/**
 * Hands the status, which may be null, to i.u with the context's dataStore via
 * PushPermissionStatusSaver.
 */
suspend fun setPreferencesStatus(repository: PushNotificationPreferencesRepositoryImpl, pushStatus: PushPermissionStatus?) =
    with(repository) {
        i.u(context.dataStore, PushPermissionStatusSaver(pushStatus))
    }
