/*
 * Holds the push permission status in a MutableStateFlow. The flow is seeded from the system
 * notification setting and then reconciled with the stored status by refreshPermissionStatus,
 * which runs at construction and on every activity resume. setStatus cancels the latest refresh,
 * persists the new status asynchronously, reports the toggle and publishes the status. currentJob
 * tracks only the most recently launched refresh.
 */
package com.obnomex.feature.pushnotification.data

import android.app.Activity
import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.obnomex.feature.pushnotification.domain.PushPermissionStatus
import com.obnomex.feature.pushnotification.domain.toTechnicalName
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.lifecycle.ActivityLifecycleAdapter
import pushnotification.PushMarker
import pushnotification.PushNotificationPermissionFlow
import pushnotification.PushNotificationPreferencesRepository as PushPermissionActions
import pushnotification.PushPermissionStore
import pushnotification.PushPlaceholder
import pushnotification.PushToggleListener

class PushStateManagerImpl @Inject constructor(
    applicationContext: Application,
    private val deviceNotificationPermissionChecker: PushPlaceholder,
    notificationPermissionFlow: PushNotificationPermissionFlow,
    val pushNotificationPreferencesRepository: PushPermissionActions,
    private val taggingPlan: PushToggleListener,
    dispatcherProvider: DispatcherProvider
) : PushPermissionStore, PushMarker {
  /**
   * SupervisorJob keeps a failed refresh or write from cancelling the scope, so later launches
   * still run.
   */
  private val coroutineScope: CoroutineScope =
      CoroutineScope(Dispatchers.Default + SupervisorJob())
  private val permissionStatusFlow: MutableStateFlow<PushPermissionStatus>
  private var currentJob: Job? = null

  init {
    val activityResumeCallbacks = ActivityResumeCallbacks()
    // Only the system setting is used here, so a stored OPT_IN appears once the refresh launched
    // below completes.
    permissionStatusFlow = MutableStateFlow(
        if (NotificationManagerCompat.from(
                (deviceNotificationPermissionChecker as NotificationPermissionCheckerImpl).applicationContext)
            .areNotificationsEnabled()) {
          PushPermissionStatus.SUBSCRIBED
        } else {
          PushPermissionStatus.UNSUBSCRIBED
        })
    permissionStatusFlow.asStateFlow()
    applicationContext.registerActivityLifecycleCallbacks(activityResumeCallbacks)
    currentJob = coroutineScope.launch { refreshPermissionStatus() }
  }

  override fun setStatus(status: PushPermissionStatus) {
    // If the latest refresh has not yet reached its ensureActive check, cancelling it stops it
    // from replacing the status set here.
    currentJob?.cancel()

    // The write is launched, not awaited, so the flow is updated before the write lands.
    coroutineScope.launch {
      pushNotificationPreferencesRepository.requestPermission(status)
    }
    taggingPlan.onToggled(status.toTechnicalName())
    permissionStatusFlow.value = status
  }

  override fun getStatus() = permissionStatusFlow.value

  suspend fun refreshPermissionStatus() {
    val repositoryStatus = pushNotificationPreferencesRepository.refreshStatus()
    val isActivatedInApp =
        NotificationManagerCompat.from(
                (deviceNotificationPermissionChecker as NotificationPermissionCheckerImpl).applicationContext)
            .areNotificationsEnabled()
    // For example, stored OPT_IN with notifications on stays OPT_IN, and stored UNSUBSCRIBED with
    // notifications on becomes SUBSCRIBED. Any stored status with notifications off becomes
    // UNSUBSCRIBED.
    val newStatus =
        if (repositoryStatus == PushPermissionStatus.OPT_IN && isActivatedInApp) {
          PushPermissionStatus.OPT_IN
        } else if (isActivatedInApp) {
          PushPermissionStatus.SUBSCRIBED
        } else {
          PushPermissionStatus.UNSUBSCRIBED
        }

    coroutineContext.ensureActive()
    // Because the status is persisted only when it differs, the stored timestamp stays unchanged
    // when nothing moved.
    if (newStatus != repositoryStatus) {
      pushNotificationPreferencesRepository.requestPermission(newStatus)
    }

    if (permissionStatusFlow.value != newStatus) {
      // If two statuses share a technical name, the flow changes without a toggle report.
      if (permissionStatusFlow.value.toTechnicalName() != newStatus.toTechnicalName()) {
        taggingPlan.onToggled(newStatus.toTechnicalName())
      }
      permissionStatusFlow.value = newStatus
    }
  }

  internal inner class ActivityResumeCallbacks : ActivityLifecycleAdapter() {
    override fun onActivityResumed(activity: Activity) {
      // This replaces currentJob without cancelling the earlier refresh, so overlapping refreshes
      // can both run.
      currentJob = coroutineScope.launch { refreshPermissionStatus() }
    }
  }
}
