/*
 * Forwards a status unchanged to the PushPermissionStore. When the store is PushStateManagerImpl,
 * this cancels a running refresh, then persists, reports and publishes the status.
 */
package com.obnomex.feature.pushnotification.data

import com.obnomex.feature.pushnotification.domain.PushPermissionStatus
import javax.inject.Inject
import pushnotification.PushPermissionStore
import pushnotification.UpdatePushNotificationUseCase

class UpdatePushNotificationUseCaseImpl @Inject constructor(
    private val pushStateManager: PushPermissionStore
) : UpdatePushNotificationUseCase {
  override fun set(pushPermissionStatus: PushPermissionStatus) {
    pushStateManager.setStatus(pushPermissionStatus)
  }
}
