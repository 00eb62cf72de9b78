/*
 * Holds the injected Application as a public property; LegacyPushStateManagerImpl casts its
 * checker to this class to reach that context for its notification check.
 */
package com.obnomex.feature.pushnotification.data

import android.app.Application
import javax.inject.Inject
import pushnotification.DeviceNotificationPermissionChecker

class NotificationPermissionCheckerImpl @Inject constructor(
    val applicationContext: Application
) : DeviceNotificationPermissionChecker
