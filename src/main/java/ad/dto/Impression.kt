/*
 * Single impression entry that holds its URI as a plain string.
 */
package ad.dto

data class Impression(
    val uri: String
)
