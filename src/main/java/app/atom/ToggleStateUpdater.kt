/*
 * Moves an anchored-draggable toggle to the anchor for the given Boolean with animation, doing
 * nothing when its current value already matches.
 */
package app.atom

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

@OptIn(ExperimentalFoundationApi::class)
suspend fun updateToggleState(enabled: Boolean, state: AnchoredDraggableState<Boolean>) {
    // Don't update if the checked state already matches the requirement.
    val currentChecked = state.currentValue;
    val requiredChecked = enabled;
    if (currentChecked != requiredChecked) {
        // Suspends until the animation ends or is interrupted.
        state.animateTo(enabled)
    }
}
