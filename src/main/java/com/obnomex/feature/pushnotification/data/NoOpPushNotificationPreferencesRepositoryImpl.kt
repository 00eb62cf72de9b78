/*
 * Repository stub with no side effects: refreshStatus always reports UNSUBSCRIBED,
 * requestPermission ignores its argument, and runSplashTask returns zero.
 */
package com.obnomex.feature.pushnotification.data

import com.obnomex.feature.pushnotification.domain.PushPermissionStatus
import javax.inject.Inject
import pushnotification.PushNotificationPreferencesRepository

class NoOpPushNotificationPreferencesRepositoryImpl @Inject constructor() : PushNotificationPreferencesRepository {
    override suspend fun refreshStatus() = PushPermissionStatus.UNSUBSCRIBED


    override suspend fun requestPermission(data: PushPermissionStatus) = Unit


    override suspend fun runSplashTask() = 0L

}
