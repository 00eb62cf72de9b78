package notificationcenter

/**
 * One notification delivered by the notification centre service.
 */
interface AppNotification
