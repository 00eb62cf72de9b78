/*
 * Linear creative data collected through LinearBuilder; duration is the only non-null field,
 * defaulting to an empty string, while the others stay null until set.
 */
package ad.dto

internal data class Linear(
    val skipOffset: TimeOffset?,
    val duration: String,
    val mediaFiles: List<MediaFile>?,
    val trackingEvents: List<Tracking>?,
    val clickThrough: String?,
    val clicksTracking: List<String>?
) {
    internal class LinearBuilder {
        var skipOffset: TimeOffset? = null
        var mediaFiles: ArrayList<MediaFile>? = null
        var trackingEvents: ArrayList<Tracking>? = null
        var clickThrough: String? = null
        /**
         * Unlike the ArrayList fields, this is a read-only List, so it must be assigned whole
         * rather than appended to.
         */
        var clicksTracking: List<String>? = null
        var duration: String = ""

        fun build(): Linear =
            Linear(skipOffset, duration, mediaFiles, trackingEvents, clickThrough, clicksTracking)
    }
}
