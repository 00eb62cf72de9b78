/*
 * Empty injectable implementation of PushNotificationPermissionFlow with a no-argument constructor
 * and no members of its own.
 */
package com.obnomex.feature.pushnotification.data

import javax.inject.Inject
import pushnotification.PushNotificationPermissionFlow

class NoOpPushNotificationPermissionFlowImpl @Inject constructor() : PushNotificationPermissionFlow
