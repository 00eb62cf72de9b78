/*
 * Script content plus a browserOptional flag, defaulting to empty and false.
 */
package ad.dto

data class JavaScriptResource(
    val content: String = "",
    val browserOptional: Boolean = false
)
