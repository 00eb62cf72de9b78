/*
 * Plain value pair that defaults to empty content and browserOptional false.
 */
package app.ads2

data class JavaScriptResource(
    val content: String = "",
    val browserOptional: Boolean = false
)
