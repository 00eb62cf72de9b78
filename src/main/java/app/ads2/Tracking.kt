/*
 * Pairs an event string with a URI string, both defaulting to empty.
 */
package app.ads2

data class Tracking(
    val event: String = "",

    val uri: String = ""
)
