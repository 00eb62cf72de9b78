package flow.animation

import androidx.compose.animation.core.animate

// Animates from the current offset to the anchor position of the target, skipping unknown anchors.
internal fun <T> AnchoredState<T>.animateToTarget(
  velocity: Float,
): suspend (DraggableState, DraggableAnchors<T>, T) -> Unit = { draggableState, anchors, target ->
  val targetOffset = anchors.positionOf(target)
  if (!targetOffset.isNaN()) {
    // A NaN offset starts the animation from 0.
    var previousValue = if (offsetState.floatValue.isNaN()) 0f else offsetState.floatValue
    animate(
        previousValue,
        targetOffset,
        velocity,
        animationSpec
    ) { value, _ ->
      draggableState.dragBy(value - previousValue)
      // dragBy takes a delta, so frames at 10 then 25 drag by 15.
      previousValue = value
    }
  }
}
