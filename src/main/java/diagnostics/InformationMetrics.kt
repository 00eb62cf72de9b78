/*
 * Holds the app version plus date, time and timezone, all as strings.
 */
package diagnostics

data class InformationMetrics(
    val appVersion: String,
    val date: String,
    val time: String,
    val timezone: String
)
