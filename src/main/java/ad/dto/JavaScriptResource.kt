package ad.dto

/**
 * Both fields have defaults: empty content and browserOptional false.
 */
internal data class JavaScriptResource(
    val content: String = "",
    val browserOptional: Boolean = false
)
