package app.atom

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalFoundationApi::class)
suspend fun collectStates(
    state: AnchoredDraggableState<Boolean>,
    firstState: MutableState<*>,
    secondState: MutableState<*>,
    thirdState: MutableState<*>
) {
    // Observe the state as a flow.
    val provider = ValueProvider(state, 1)
    val flow = snapshotFlow(provider)

    // Set the action to perform on received states.
    val effect = ToggleEffect(firstState, secondState, thirdState)

    // collectLatest cancels the effect still running for an older state as soon as a newer one
    // arrives.
    flow.collectLatest(effect)
}
