package pushnotification

/**
 * Asks the user for the notification permission where the platform needs it.
 */
interface PushNotificationPermissionFlow
