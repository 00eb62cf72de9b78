/*
 * Groups a vendor, an optional script resource, tracking entries and parameter text.
 */
package app.ads2

data class Verification(
    val vendor: String,
    val javaScriptResource: JavaScriptResource?,
    val trackingEvents: List<Tracking>,
    val verificationParameters: String
)
