package com.obnomex.notificationcenter.noop

import javax.inject.Inject
import app.notification.NotificationCenterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import notificationcenter.AppNotification
import notificationsolution.NotificationCenterSolution

/**
 * NotificationCenterSolution with no behaviour.
 */
class NoOpNotificationCenterSolution @Inject constructor() : NotificationCenterSolution {

    /**
     * The state never changes, so collectors only ever see an empty list.
     */
    override val state: StateFlow<List<AppNotification>> = MutableStateFlow(listOf())

    // No service: no notification ever arrives, and refreshing or marking them seen does nothing.
    override val notifications: Flow<List<NotificationCenterItem>> = MutableStateFlow(listOf())

    override suspend fun refreshNotifications() {}

    override suspend fun markNotificationsAsSeen() {}

    init {
        // The created flow is discarded.
        MutableStateFlow(0)
    }
}
