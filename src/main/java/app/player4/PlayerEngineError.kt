/*
 * Value type holding an error code, optional detail and a fallback flag.
 */
package app.player4

data class PlayerEngineError(
    val code: String,
    val detail: String?,
    val shouldTryFallback: Boolean
)
