package com.obnomex.notificationcenter.noop

import javax.inject.Inject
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

    init {
        // The created flow is discarded.
        MutableStateFlow(0)
    }
}
