/*
 * Modifier element that builds a DraggableAnchorsNode from a state, an anchors lambda and an
 * orientation, and on recomposition pushes those same three values into the existing node instead
 * of making a new one. Its equals and hashCode decide whether Compose calls update: state and
 * orientation are compared with equals, but the anchors lambda is compared by identity. A lambda
 * recreated on every recomposition therefore makes each new element unequal and triggers an
 * update.
 */
package com.obnomex.tornado.compose.component.bottomsheet

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import flow.animation.AnchoredDraggableState
import flow.animation.DraggableAnchors
import flow.animation.DraggableAnchorsNode

/**
 * Element that creates and updates a [DraggableAnchorsNode].
 *
 * @param state The associated [AnchoredDraggableState]
 * @param orientation The orientation of the anchored draggable container
 */
internal class DraggableAnchorsElement<T>(
    val state: AnchoredDraggableState<T>,
    val anchors: (size: IntSize, constraints: Constraints) -> Pair<DraggableAnchors<T>, T>,
    val orientation: Orientation,
) : ModifierNodeElement<DraggableAnchorsNode<T>>() {
    override fun create(): DraggableAnchorsNode<T> =
        DraggableAnchorsNode(state, anchors, orientation)

    /**
     * Reassigns all three fields on the reused node. Compose runs this only when the new element
     * is not equal to the previous one.
     */
    override fun update(node: DraggableAnchorsNode<T>) {
        node.state = state
        node.anchors = anchors
        node.orientation = orientation
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraggableAnchorsElement<*>) return false
        if (state != other.state) return false
        // The anchors lambda is compared by reference
        if (anchors !== other.anchors) return false
        return orientation == other.orientation
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + anchors.hashCode()
        result = 31 * result + orientation.hashCode()
        return result
    }
}
