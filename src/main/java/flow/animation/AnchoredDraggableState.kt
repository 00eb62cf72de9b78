package flow.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.obnomex.tornado.compose.component.bottomsheet.restartable
import kotlin.math.abs

/**
 * The receiver of [AnchoredDraggableState.anchoredDrag]: moves the state's offset.
 */
interface AnchoredDragScope {
    /** Moves the offset to [newOffset], remembering [lastKnownVelocity]. */
    fun dragTo(newOffset: Float, lastKnownVelocity: Float = 0f)
}

/**
 * State of a component dragged between a set of [DraggableAnchors]: the settled value, the value
 * being moved to, the offset and the last velocity.
 *
 * @param positionalThreshold The distance from the current anchor past which a drag settles at
 * the next anchor, given the distance between the two.
 * @param velocityThreshold The velocity past which a drag settles at the next anchor whatever its
 * position.
 * @param animationSpec The animation used to move between anchors.
 * @param confirmValueChange Whether a new value may be settled at.
 */
class AnchoredDraggableState<T>(
    initialValue: T,
    internal val positionalThreshold: (totalDistance: Float) -> Float,
    internal val velocityThreshold: () -> Float,
    val animationSpec: AnimationSpec<Float>,
    val confirmValueChange: (newValue: T) -> Boolean = { true },
) {
    private val dragMutex = MutatorMutex()

    private val anchoredDragScope =
        object : AnchoredDragScope {
            override fun dragTo(newOffset: Float, lastKnownVelocity: Float) {
                offset = newOffset
                lastVelocity = lastKnownVelocity
            }
        }

    /** Drags by the gesture go straight to the offset, between the first and last anchor. */
    val draggableState: DraggableState =
        object : DraggableState {
            private val dragScope =
                object : DragScope {
                    override fun dragBy(pixels: Float) {
                        anchoredDragScope.dragTo(newOffsetForDelta(pixels))
                    }
                }

            override fun dispatchRawDelta(delta: Float) {
                this@AnchoredDraggableState.dispatchRawDelta(delta)
            }

            override suspend fun drag(
                dragPriority: MutatePriority,
                block: suspend DragScope.() -> Unit
            ) {
                anchoredDrag(dragPriority) { dragScope.block() }
            }
        }

    /** The value the state is settled at, or was last settled at while moving. */
    var currentValue: T by mutableStateOf(initialValue)
        private set

    /** The offset in pixels, or NaN before the anchors are known. */
    var offset: Float by mutableFloatStateOf(Float.NaN)
        private set

    /** The velocity of the last drag or animation step. */
    var lastVelocity: Float by mutableFloatStateOf(0f)
        private set

    var anchors: DraggableAnchors<T> by mutableStateOf(emptyDraggableAnchors())
        private set

    /** The value being moved to by a running [anchoredDrag] with a target, else null. */
    val animationTarget = mutableStateOf<T?>(null)

    /**
     * The value the state is heading for: the animation target, else the anchor the offset would
     * settle at, else the current value.
     */
    val targetValue: T by derivedStateOf {
        animationTarget.value
            ?: run {
                val currentOffset = offset
                if (!currentOffset.isNaN()) closestAnchor(currentOffset, 0f, currentValue)
                else currentValue
            }
    }

    /** The offset; throws when it is not initialized yet. */
    fun currentOffset(): Float {
        check(!offset.isNaN()) { "The offset was read before being initialized." }
        return offset
    }

    /**
     * Replaces the anchors. When no drag runs, the state moves to [newTarget]'s anchor at once.
     */
    fun updateAnchors(newAnchors: DraggableAnchors<T>, newTarget: T = targetValue) {
        if (anchors != newAnchors) {
            anchors = newAnchors
            val snapped = trySnapTo(newTarget)
            if (!snapped) {
                // A drag is running: it reads the new anchors and target on its own.
                animationTarget.value?.let { animationTarget.value = newTarget }
            }
        }
    }

    /**
     * The value to settle at from [offset], given the fling [velocity] and the value the move
     * started from.
     */
    fun closestAnchor(offset: Float, velocity: Float, currentValue: T): T {
        val currentAnchors = anchors
        val currentAnchorPosition = currentAnchors.positionOf(currentValue)
        if (currentAnchorPosition == offset || currentAnchorPosition.isNaN()) {
            return currentValue
        }
        val upwards = currentAnchorPosition < offset
        return if (abs(velocity) >= abs(velocityThreshold())) {
            currentAnchors.closestAnchor(offset, upwards) ?: currentValue
        } else {
            val neighbour = currentAnchors.closestAnchor(offset, upwards) ?: return currentValue
            val neighbourPosition = currentAnchors.positionOf(neighbour)
            val distance = abs(neighbourPosition - currentAnchorPosition)
            val threshold = abs(positionalThreshold(distance))
            val passed = if (upwards) offset >= currentAnchorPosition + threshold
                else offset <= currentAnchorPosition - threshold
            if (passed) neighbour else currentValue
        }
    }

    /** Adds [delta] to the offset, kept between the first and last anchor, and returns what was used. */
    fun dispatchRawDelta(delta: Float): Float {
        val newOffset = newOffsetForDelta(delta)
        val oldOffset = if (offset.isNaN()) 0f else offset
        offset = newOffset
        return newOffset - oldOffset
    }

    /** The offset after moving by [delta], kept between the first and last anchor. */
    fun newOffsetForDelta(delta: Float): Float {
        val start = if (offset.isNaN()) 0f else offset
        val min = anchors.minAnchor()
        val max = anchors.maxAnchor()
        return (start + delta).coerceIn(min, max)
    }

    /**
     * Runs [block] under the drag mutex; when it ends, the state settles at the anchor nearest
     * the offset, if that anchor is accepted.
     */
    suspend fun anchoredDrag(
        dragPriority: MutatePriority = MutatePriority.Default,
        block: suspend AnchoredDragScope.(anchors: DraggableAnchors<T>) -> Unit
    ) {
        try {
            dragMutex.mutateWith(anchoredDragScope, dragPriority) {
                restartable({ anchors }) { latestAnchors -> block(latestAnchors) }
            }
        } finally {
            settleAtClosest()
        }
    }

    /**
     * Runs [block] under the drag mutex towards [targetValue]; [block] restarts with the latest
     * anchors and target when they change. When it ends, the state settles at the anchor nearest
     * the offset, if that anchor is accepted.
     */
    suspend fun anchoredDrag(
        targetValue: T,
        dragPriority: MutatePriority = MutatePriority.Default,
        block: suspend AnchoredDragScope.(anchors: DraggableAnchors<T>, targetValue: T) -> Unit
    ) {
        if (anchors.positionOf(targetValue).isNaN()) {
            // No anchor for the target: it becomes the current value without any move.
            if (confirmValueChange(targetValue)) currentValue = targetValue
            return
        }
        try {
            dragMutex.mutateWith(anchoredDragScope, dragPriority) {
                animationTarget.value = targetValue
                restartable({ anchors to (animationTarget.value ?: targetValue) }) {
                    (latestAnchors, latestTarget) ->
                    block(latestAnchors, latestTarget)
                }
            }
        } finally {
            animationTarget.value = null
            settleAtClosest()
        }
    }

    private fun settleAtClosest() {
        val currentOffset = offset
        if (currentOffset.isNaN()) return
        val closest = anchors.closestAnchor(currentOffset) ?: return
        if (abs(anchors.positionOf(closest) - currentOffset) <= 0.5f && confirmValueChange(closest)) {
            currentValue = closest
        }
    }

    private fun trySnapTo(targetValue: T): Boolean =
        dragMutex.tryMutate {
            val targetOffset = anchors.positionOf(targetValue)
            if (!targetOffset.isNaN()) {
                anchoredDragScope.dragTo(targetOffset, lastVelocity)
                animationTarget.value = null
            }
            currentValue = targetValue
        }
}

/** The largest anchor position, or NaN when there are none: climbs from the smallest one. */
private fun <T> DraggableAnchors<T>.maxAnchor(): Float {
    var position = minAnchor()
    while (!position.isNaN()) {
        val next = closestAnchor(Math.nextUp(position), true) ?: break
        val nextPosition = positionOf(next)
        if (!(nextPosition > position)) break
        position = nextPosition
    }
    return position
}

private fun <T> emptyDraggableAnchors(): DraggableAnchors<T> =
    object : DraggableAnchors<T> {
        override fun positionOf(value: T): Float = Float.NaN

        override fun closestAnchor(position: Float): T? = null

        override fun closestAnchor(position: Float, searchUpwards: Boolean): T? = null

        override fun minAnchor(): Float = Float.NaN
    }
