/*
 * Media file attributes kept as raw strings: size and bitrate fields are nullable, while type and
 * content default to empty.
 */
package ad.dto

internal data class MediaFile(
    val minBitrate: String? = null,
    val bitrate: String? = null,
    val maxBitrate: String? = null,
    val width: String? = null,
    val height: String? = null,
    val type: String = "",
    val content: String = ""
)
