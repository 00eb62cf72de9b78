/*
 * Immutable wrapper that holds a single ad tag URI as a string.
 */
package ad.dto

internal data class AdTagUri(
    val uri: String
)
