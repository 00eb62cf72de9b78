package notificationsolution

import kotlinx.coroutines.flow.StateFlow
import notificationcenter.AppNotification

/**
 * The service that delivers the notifications shown in the notification centre.
 */
interface NotificationCenterSolution {
    val state: StateFlow<List<AppNotification>>
}
