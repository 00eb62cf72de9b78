/*
 * Holds DRM level, whether the user limited it, and device volume percent.
 */
package diagnostics

data class DeviceMetrics(
    val drmLevel: String,
    val drmLimitedByUser: Boolean,
    val deviceVolumeInPercent: Int
)
