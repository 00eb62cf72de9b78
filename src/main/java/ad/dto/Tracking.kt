/*
 * Holds one tracking entry, which pairs an event name with its URI.
 */
package ad.dto

data class Tracking(val event: String, val uri: String)
