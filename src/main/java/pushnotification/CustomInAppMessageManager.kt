package pushnotification

/**
 * Shows in-app messages sent through the push solution.
 */
interface CustomInAppMessageManager
