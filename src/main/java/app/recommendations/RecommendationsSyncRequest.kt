package app.recommendations

/**
 * A one-off sync, run as soon as any network is available.
 */
object RecommendationsSyncRequest : Schedule()
