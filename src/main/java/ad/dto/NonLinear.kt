/*
 * Non-linear ad data; its builder starts with zero width and height, null optional fields and an
 * empty clicksTracking list.
 */
package ad.dto

internal data class NonLinear(
    val width: Int,
    val height: Int,
    val clickThrough: String?,
    val clicksTracking: List<String>,
    val staticResource: String?,
    val duration: String?,
    val trackingEvents: List<Tracking>?
) {
    internal class NonLinearBuilder {
        var width: Int = 0
        var height: Int = 0
        var clickThrough: String? = null
        var staticResource: String? = null
        var duration: String? = null
        var trackingEvents: ArrayList<Tracking>? = null
        /**
         * Declared as val, so callers add entries to this list instead of replacing it.
         */
        val clicksTracking = ArrayList<String>()
    }
}
