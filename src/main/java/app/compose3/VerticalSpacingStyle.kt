/*
 * Wraps one VerticalSpacingSizeClass as the value of a vertical spacing style.
 */
package app.compose3

data class VerticalSpacingStyle(
    val sizeClass: VerticalSpacingSizeClass,
)
