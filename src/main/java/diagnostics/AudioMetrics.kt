/*
 * Holds one audio track's label, language, bitrate and codecs, each possibly absent.
 */
package diagnostics

data class AudioMetrics(
    val label: String?,
    val language: String?,
    val bitrate: Long?,
    val codecs: String?
)
