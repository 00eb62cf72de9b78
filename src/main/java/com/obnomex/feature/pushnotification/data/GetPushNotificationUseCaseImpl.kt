/*
 * Implements GetPushNotificationUseCase by reading the current status from the injected
 * PushStateManager on each call to get. The use case holds no state of its own.
 */
package com.obnomex.feature.pushnotification.data

import javax.inject.Inject
import pushnotification.GetPushNotificationUseCase
import pushnotification.PushStateManager

internal class GetPushNotificationUseCaseImpl @Inject constructor(
    private val pushStateManager: PushStateManager
) : GetPushNotificationUseCase {
    override fun get() = pushStateManager.status
}
