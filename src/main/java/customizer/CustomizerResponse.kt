/*
 * Holds a string-to-string config map and an immutable list of variant names.
 */
package customizer

import kotlinx.collections.immutable.ImmutableList

data class CustomizerResponse(
    val config: Map<String, String>,
    val variants: ImmutableList<String>,
)
