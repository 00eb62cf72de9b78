/*
 * Mutable holder pairing a break's time offset, optional ad source and tracking events.
 */
package ad.dto

data class AdBreak(
    var timeOffset: TimeOffset = TimeOffset(""),
    var adSource: AdSource? = null,
    val trackingEvents: MutableList<Tracking> = ArrayList()
)
