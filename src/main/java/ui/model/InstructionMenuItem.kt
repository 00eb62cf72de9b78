/*
 * Describes a menu entry: its text, optional start and end icons, and its action.
 */
package ui.model

data class InstructionMenuItem(
    val text: String,
    val startIcon: Int? = null,
    val endIcon: Int? = null,
    val action: () -> Unit,
)
