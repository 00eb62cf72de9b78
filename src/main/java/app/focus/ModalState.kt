/*
 * Holds a modal's configuration: only the dismiss callback is required, while buttons, texts,
 * image and icon are optional, dismissable defaults to true and the close icon defaults to a
 * cross.
 */
package app.focus

import app.basicbutton.ButtonState
import app.resources3.IconIds

data class ModalState(
    val onDismissRequest: () -> Unit,
    val primaryButtonState: ButtonState? = null,
    val dismissable: Boolean = true,
    val closeIconResId: Int = IconIds.ic_cross,
    val secondaryButtonState: ButtonState? = null,
    val tertiaryButtonState: ButtonState? = null,
    val iconContentDescription: String? = null,
    val imageContentDescription: String? = null,
    val imageUrl: String? = null,
    val title: String? = null,
    val labelButtonState: ButtonState? = null,
    val description: String? = null
)
