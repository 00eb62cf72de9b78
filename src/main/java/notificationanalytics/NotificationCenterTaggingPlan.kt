package notificationanalytics

/**
 * Analytics of the notification centre screen. The view model takes it but sends nothing through it.
 */
interface NotificationCenterTaggingPlan
