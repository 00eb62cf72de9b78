/*
 * Reads the saved push permission status from the repository's DataStore once and turns it into a
 * PushPermissionStatus. If no value is stored, the result is SUBSCRIBED.
 */
package com.obnomex.feature.pushnotification.data

import com.obnomex.feature.pushnotification.domain.PushPermissionStatus
import kotlinx.coroutines.flow.first

class PushPermissionStatusLoader(
    private val repository: PushNotificationPreferencesRepositoryImpl,
) {
    suspend fun load(): PushPermissionStatus {
        // first() waits for the DataStore's current preferences and then stops collecting, so each
        // load reads one snapshot.
        val preferences = with(repository) { context.dataStore }.data.first()
        val status = preferences[PushNotificationPreferencesRepositoryImpl.NOTIFICATION_PERMISSION_STATE_KEY]
        // Unknown stored values fall back to the default status
        return status?.let { runCatching { PushPermissionStatus.valueOf(it) }.getOrNull() }
            ?: PushPermissionStatus.SUBSCRIBED
    }
}
