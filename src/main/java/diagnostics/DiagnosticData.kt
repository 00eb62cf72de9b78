/*
 * Groups the five metric sections into one snapshot, and any section may be null.
 */
package diagnostics

data class DiagnosticData(
    val informationMetrics: InformationMetrics?,
    val deviceMetrics: DeviceMetrics?,
    val playerMetrics: PlayerMetrics?,
    val audioMetrics: AudioMetrics?,
    val videoMetrics: VideoMetrics?
)
