package flow.animation

/**
 * The anchors of an anchored draggable: a position for each value.
 */
interface DraggableAnchors<T> {
    /** The position of [value], or NaN when it has no anchor. */
    fun positionOf(value: T): Float

    /** The value whose anchor is nearest to [position]. */
    infix fun closestAnchor(position: Float): T?

    /** The value whose anchor is nearest to [position] in the given direction. */
    fun closestAnchor(position: Float, searchUpwards: Boolean): T?

    /** The smallest anchor position, or NaN when there are none. */
    fun minAnchor(): Float
}
