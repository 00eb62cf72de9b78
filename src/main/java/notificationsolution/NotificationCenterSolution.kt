package notificationsolution

import app.notification.NotificationCenterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import notificationcenter.AppNotification

/**
 * The service that delivers the notifications shown in the notification centre.
 */
interface NotificationCenterSolution {
    val state: StateFlow<List<AppNotification>>

    /** The notifications that the centre shows: the current list, then each change. */
    val notifications: Flow<List<NotificationCenterItem>>

    /** Asks the service for the latest notifications (the centre calls it when it starts showing them). */
    suspend fun refreshNotifications()

    /** Marks the notifications shown as seen (the centre calls it for each list it shows). */
    suspend fun markNotificationsAsSeen()
}
