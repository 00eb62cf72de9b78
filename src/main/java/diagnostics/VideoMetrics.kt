/*
 * Holds video width, height, frame rate, bitrate and codecs, each possibly absent.
 */
package diagnostics

data class VideoMetrics(
    val width: Int?,
    val height: Int?,
    val frameRate: Float?,
    val bitrate: Long?,
    val codecs: String?
)
