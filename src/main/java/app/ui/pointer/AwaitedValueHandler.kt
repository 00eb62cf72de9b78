/*
 * Finishes a press: waits for the pointer to lift or be canceled, sets the shared press state's
 * flags and unlocks its mutex, then on release reports the position held in upHolder, not the
 * awaited up event.
 */
package app.ui.pointer

import app.state5.PlaceableState
import kotlin.jvm.internal.Ref
import app.geometry.e_2
import theme.compose.InfoPanelValueHandler
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend fun AwaitPointerEventScope.awaitedValueHandler(
    pressState: PointerHandlerState,
    onValue: InfoPanelValueHandler,
    upHolder: Ref.ObjectRef<Any?>,
) {
    val mutex = pressState.mutex
    val up = BasePlayer.waitForUpOrCancellation(this) as PlaceableState?
    if (up != null) {
        up.consume()
        pressState.released = true
        mutex.unlock(null)
    } else {
        pressState.canceled = true
        mutex.unlock(null)
        return
    }
    // upHolder must already hold a PlaceableState, or this cast throws.
    val position = (upHolder.element as PlaceableState).position
    onValue(e_2(position))
}
