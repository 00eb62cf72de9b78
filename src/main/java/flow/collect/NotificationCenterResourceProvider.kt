package flow.collect

/**
 * Strings of the notification centre. The bound implementation is read through its own type.
 */
interface NotificationCenterResourceProvider
