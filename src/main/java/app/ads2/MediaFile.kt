/*
 * Plain value holder: nullable bitrate and size strings, with type and content defaulting to
 * empty.
 */
package app.ads2

data class MediaFile(
    val minBitrate: String? = null,

    val bitrate: String? = null,

    val maxBitrate: String? = null,

    val width: String? = null,

    val height: String? = null,

    val type: String = "",

    val content: String = ""
)
