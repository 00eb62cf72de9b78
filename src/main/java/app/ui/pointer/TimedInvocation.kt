/*
 * Wraps the change's position in e_2 and calls onPress; awaitPointerWithTimeout launches it
 * separately whenever a press callback is set.
 */
package app.ui.pointer

import app.state5.PlaceableState
import app.geometry.e_2

internal suspend fun timedInvocation(
    onPress: suspend (PointerHandlerState, e_2) -> Unit,
    pressState: PointerHandlerState,
    change: PlaceableState,
) {
    val position = change.position
    val offset = e_2(position)
    onPress(pressState, offset)
}
