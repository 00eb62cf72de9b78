package customizer

import variants.Variants

/**
 * Holds the raw string map together with its variants.
 */
data class CustomizerResponse(
    val response: Map<String, String>,
    val variants: Variants,
)
