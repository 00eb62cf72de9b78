package com.obnomex.tornado.compose.component.bottomsheet

import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import flow.animation.DragFinishedSignal as AnchoredDragFinishedSignal
import flow.animation.AnchoredDraggableState
import flow.animation.DraggableAnchors
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [block] with the latest [inputs], restarting it whenever the inputs change.
 * The run ends silently once a drag finished signal is raised.
 */
suspend fun <I> restartable(inputs: () -> I, block: suspend (I) -> Unit) {
    try {
        coroutineScope {
            var previousDrag: Job? = null
            snapshotFlow(inputs).collect { latestInputs ->
                previousDrag?.apply {
                    cancel(AnchoredDragFinishedSignal())
                    join()
                }
                // UNDISPATCHED starts block at once in the collector's frame, before the next
                // input is collected.
                previousDrag = launch(start = CoroutineStart.UNDISPATCHED) {
                    block(latestInputs)
                    // Once block completes, the whole scope is cancelled to stop collecting
                    // inputs. The catch below turns that signal into a normal return.
                    this@coroutineScope.cancel(AnchoredDragFinishedSignal())
                }
            }
        }
    } catch (anchoredDragFinished: AnchoredDragFinishedSignal) {
        // The drag finished normally, nothing left to do
    }
}

/**
 * Drag the state to another target.
 *
 * @param targetValue The target value of the state.
 */
suspend fun <T> AnchoredDraggableState<T>.animateTo(targetValue: T, velocity: Float = lastVelocity) {
    anchoredDrag(targetValue, MutatePriority.Default) { anchors, latestTarget ->
        val targetOffset = anchors.positionOf(latestTarget)
        // A NaN position means the target has no anchor, so nothing is animated.
        if (!targetOffset.isNaN()) {
            // A NaN offset means no position has been set yet, so the animation starts from 0.
            val startOffset = if (offset.isNaN()) 0f else offset
            animate(startOffset, targetOffset, velocity, animationSpec) { value, currentVelocity ->
                dragTo(value, currentVelocity)
            }
        }
    }
}

/**
 * Enable vertical drag gestures between a set of predefined anchors.
 *
 * @param state The associated [AnchoredDraggableState].
 * @param anchors The anchors when the anchored draggable is in a settled position.
 */
fun <T> Modifier.draggableAnchors(
    state: AnchoredDraggableState<T>,
    anchors: (size: IntSize, constraints: Constraints) -> Pair<DraggableAnchors<T>, T>
): Modifier =
    then(DraggableAnchorsElement(state, anchors, Orientation.Vertical))
