/*
 * Runs one tap gesture: awaits the first down, filters it by position, marks the shared press
 * state as pressed by locking its mutex, optionally starts the press callback, then waits for the
 * release. The released and canceled flags record the outcome, and the mutex is unlocked before
 * onTap receives the up position.
 */
package app.ui.pointer

import kotlinx.coroutines.CoroutineScope
import app.core.PointerEvents
import app.coroutines.CoroutineBuilders
import app.state5.PlaceableState
import app.state5.TimeoutScope
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.jvm.internal.Ref
import app.geometry.e_2
import theme.compose.InfoPanelValueHandler
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend fun AwaitPointerEventScope.awaitPointerWithTimeout(
    shouldHandle: Function1<e_2, Boolean>,
    pressState: PointerHandlerState,
    onPress: suspend (PointerHandlerState, e_2) -> Unit,
    scope: CoroutineScope,
    onTap: InfoPanelValueHandler,
) {
    val mutex = pressState.mutex
    val down = PointerEvents.awaitFirstDown(this, 3) as PlaceableState
    // A rejected position returns before the down is consumed, leaving it unconsumed for other
    // pointer handlers.
    if (!shouldHandle(e_2(down.position))) {
        mutex.tryLock()
        pressState.released = false
        pressState.canceled = false
        return
    }
    down.consume()
    // tryLock does not suspend, so a mutex still held from an earlier gesture cannot stall the
    // gesture here.
    mutex.tryLock()
    pressState.released = false
    pressState.canceled = false
    // The press callback runs in its own coroutine on scope, so this function keeps waiting for
    // the up event meanwhile; the no-op gesture skips the launch.
    if (onPress != BasePlayer.noPressGesture) {
        CoroutineBuilders.launch(scope, null, null) { timedInvocation(onPress, pressState, down) }
    }
    val upHolder = Ref.ObjectRef<Any?>()
    try {
        // Long.MAX_VALUE / 2: the wait for release is effectively unbounded
        upHolder.element = (this as TimeoutScope).withTimeoutOrNull(4611686018427387903L) { valueMapper(this) }
        val up = upHolder.element
        // A null result means the gesture was canceled rather than released, so the function
        // returns without calling onTap.
        if (up == null) {
            pressState.canceled = true
            mutex.unlock(null)
            return
        }
        (up as PlaceableState).consume()
        pressState.released = true
        mutex.unlock(null)
    } catch (e: PointerEventTimeoutCancellationException) {
        BasePlayer.consumeUntilUp(this)
        pressState.released = true
        mutex.unlock(null)
    }
    val up = upHolder.element
    if (up != null) {
        val position = (up as PlaceableState).position
        onTap(e_2(position))
    }
}
