/*
 * Keeps the app's push permission status in a StateFlow seeded from whether the system currently
 * allows notifications, and sends each status to the preferences repository on a background
 * coroutine. The constructor launches one repository write with the seed value. setStatus launches
 * another write, tells the tagging listener the status's technical name, and then updates the flow
 * so getStatus and permissionStatusFlow reflect it.
 */
package com.obnomex.feature.pushnotification.data

import androidx.core.app.NotificationManagerCompat
import com.obnomex.feature.pushnotification.domain.PushPermissionStatus
import com.obnomex.feature.pushnotification.domain.toTechnicalName
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pushnotification.DeviceNotificationPermissionChecker
import pushnotification.PushNotificationPreferencesRepository
import pushnotification.PushToggleListener as PushNotificationTaggingPlan
import pushnotification.PushStateManager

/**
 * Construction requires the injected permission checker to be a NotificationPermissionCheckerImpl,
 * because its application context is read through a cast while seeding the status.
 */
class LegacyPushStateManagerImpl @Inject constructor(
    private val deviceNotificationPermissionChecker: DeviceNotificationPermissionChecker,
    val notificationPreferencesRepository: PushNotificationPreferencesRepository,
    private val taggingPlan: PushNotificationTaggingPlan,
    dispatcherProvider: DispatcherProvider,
) : PushStateManager {

    /**
     * Private scope on the IO dispatcher with a SupervisorJob, so a failed repository write does
     * not cancel the scope or later writes.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Initial status reflects whether the system currently allows notifications for the app
    private val permissionStatus = MutableStateFlow(
        if (NotificationManagerCompat.from(
                (deviceNotificationPermissionChecker as NotificationPermissionCheckerImpl).applicationContext
            ).areNotificationsEnabled()
        ) PushPermissionStatus.SUBSCRIBED else PushPermissionStatus.UNSUBSCRIBED
    )

    /**
     * Property initializers above run first, in declaration order, so scope and permissionStatus
     * exist when this block starts.
     */
    init {
        scope.launch {
            // Persists the seed value; no ordering ties this write to ones that setStatus launches
            // later.
            notificationPreferencesRepository.requestPermission(permissionStatus.value)
        }
    }

    /**
     * Read-only view of permissionStatus for observers; getStatus returns its current value.
     */
    val permissionStatusFlow: StateFlow<PushPermissionStatus> = permissionStatus.asStateFlow()

    override fun getStatus() =
        permissionStatus.value

    override fun setStatus(status: PushPermissionStatus) {
        // The write is launched and not awaited, so setStatus returns before the repository has
        // stored the status.
        scope.launch {
            notificationPreferencesRepository.requestPermission(status)
        }
        // The listener is called synchronously on the caller's thread, before the flow changes.
        taggingPlan.onToggled(status.toTechnicalName())
        // Set last; StateFlow skips emitting a value equal to the current one, so repeating a
        // status still writes and tags each time but reaches collectors only once.
        permissionStatus.value = status
    }

}
