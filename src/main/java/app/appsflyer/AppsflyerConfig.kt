/*
 * Holds attribution-reporting settings: ad-ID use, app open count, and device and install details.
 */
package app.appsflyer

data class AppsflyerConfig(
    val isAdIdEnabled: Boolean,
    val appOpenCounter: Int,
    val advertisingId: String,
    val ipAddress: String?,
    val installDate: String?,
    val userAgent: String,
    val appStore: String?
)
