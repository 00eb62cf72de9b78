package app.analytics

/**
 * Google Analytics identifiers of the app instance, the Firebase app and, if known, the current session.
 */
data class GoogleAnalyticsIds(
    val appInstanceId: String,
    val firebaseAppId: String,
    val sessionId: Long?,
)
