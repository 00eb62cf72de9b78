/*
 * Describes one ad verification: its vendor, an optional JavaScript resource, tracking events and
 * parameters. Builder's fields start blank or empty, so build works even when none of them is set.
 */
package ad.dto

data class Verification(
    val vendor: String,
    val javaScriptResource: JavaScriptResource?,
    val trackingEvents: List<Tracking>,
    val verificationParameters: String
) {
    class Builder {
        var vendor: String = ""
        var javaScriptResource: JavaScriptResource? = null
        var trackingEvents: List<Tracking> = emptyList()
        var verificationParameters: String = ""

        fun build() = Verification(
            vendor = vendor,
            javaScriptResource = javaScriptResource,
            trackingEvents = trackingEvents,
            verificationParameters = verificationParameters
        )
    }
}
