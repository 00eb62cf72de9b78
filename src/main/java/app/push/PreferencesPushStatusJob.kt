package app.push

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.obnomex.feature.pushnotification.data.PushNotificationPreferencesRepositoryImpl
import com.obnomex.feature.pushnotification.data.PushPermissionStatusSaver
import com.obnomex.feature.pushnotification.domain.PushPermissionStatus

/**
 * Hands the status, which may be null, to an edit of the context's dataStore via
 * PushPermissionStatusSaver.
 */
suspend fun setPreferencesStatus(repository: PushNotificationPreferencesRepositoryImpl, pushStatus: PushPermissionStatus?) =
    with(repository) {
        context.dataStore.edit(PushPermissionStatusSaver(pushStatus, null) as suspend (MutablePreferences) -> Unit)
    }
