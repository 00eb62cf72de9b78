/*
 * Stores the push permission status as an enum name, plus the time it was last written, in a
 * Preferences DataStore that migrates a legacy SharedPreferences boolean on first access.
 * requestPermission writes both keys in one edit, refreshStatus maps the stored name back to an
 * enum, and runSplashTask returns the timestamp. Each of the three switches to the IO dispatcher,
 * and each read takes one snapshot with first(). The migration and the accessors share the keys in
 * the companion.
 */
package com.obnomex.feature.pushnotification.data

import android.content.Context
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.obnomex.feature.pushnotification.domain.PushPermissionStatus
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import pushnotification.PushNotificationPreferencesRepository as PushPermissionActions

@Singleton
class PushNotificationPreferencesRepositoryImpl @Inject constructor(
    val context: Context,
    dispatcherProvider: DispatcherProvider
) : PushPermissionActions {

  /**
   * This is a member extension, so each repository instance owns its own delegate. The migration
   * below runs before the first read or write sees any data.
   */
  val Context.dataStore by preferencesDataStore(
      name = "com.obnomex.pushNotificationPreferences",
      produceMigrations = { context ->
        listOf(
            SharedPreferencesMigration<Preferences>(
                context = context,
                sharedPreferencesName = "settings_parameters_push_notifications",
                migrate = { sharedPreferences, currentData ->
                  val mutablePreferences = currentData.toMutablePreferences()
                  // The legacy preferences stored a boolean, the data store keeps the status name.
                  mutablePreferences[enabledKey] =
                      (if (sharedPreferences.getBoolean(enabledKey.name, true)) {
                        // getBoolean defaults to true, so a missing legacy entry migrates as
                        // SUBSCRIBED. OPT_IN is never produced here.
                        PushPermissionStatus.SUBSCRIBED
                      } else {
                        PushPermissionStatus.UNSUBSCRIBED
                      }).name
                  val requestTimestamp = sharedPreferences.getLong(requestTimestampKey.name, 0L)
                  if (requestTimestamp != 0L) {
                    // A zero timestamp is not copied, and readers already treat a missing
                    // timestamp as 0L.
                    mutablePreferences[requestTimestampKey] = requestTimestamp
                  }
                  mutablePreferences.toPreferences()
                })
        )
      })

  override suspend fun requestPermission(status: PushPermissionStatus) {
    withContext(Dispatchers.IO) {
      context.dataStore.edit {
        it[enabledKey] = status.name
        // Every status write restamps the time, including the writes that
        // PushStateManagerImpl.refreshPermissionStatus makes when its computed status differs.
        it[requestTimestampKey] = System.currentTimeMillis()
      }
    }
  }

  override suspend fun runSplashTask() : Long {
    return withContext(Dispatchers.IO) {
      return@withContext context.dataStore.data.first().get(requestTimestampKey) ?: 0L
    }
  }

  override suspend fun refreshStatus() : PushPermissionStatus =
      withContext(Dispatchers.IO) {
        val statusKey = context.dataStore.data.first().get(enabledKey)
        // A missing key or a name that matches no constant yields UNSUBSCRIBED.
        return@withContext PushPermissionStatus.values().firstOrNull { it.name == statusKey } ?: PushPermissionStatus.UNSUBSCRIBED
      }

  companion object {
    val enabledKey = stringPreferencesKey("settings_parameters_push_notification_key")
    val requestTimestampKey = longPreferencesKey("settings_parameters_push_notification_request_timestamp_key")
  }
}
