/*
 * Maps anchor values to positions kept in a Map and answers lookups over them: a value's position,
 * the nearest anchor overall or in one direction, and the smallest position. A missing value or an
 * empty map gives NaN for positions and null for anchors. Equality and hashing follow the wrapped
 * map.
 */
package flow.animation

import kotlin.math.abs

/**
 * Implements [DraggableAnchors] using a regular [Map].
 */
internal class MapDraggableAnchors<T : Any>(private val anchors: Map<T, Float>) :
    DraggableAnchors<T> {

    override fun positionOf(value: T): Float = anchors[value] ?: Float.NaN

    override infix fun closestAnchor(position: Float): T? {
        return anchors.minByOrNull { abs(position - it.value) }?.key
    }

    override fun closestAnchor(position: Float, searchUpwards: Boolean): T? {
        fun distance(anchorPosition: Float): Float {
            // A positive result means the anchor lies in the search direction. For example,
            // position 10 searching upwards with anchors at 5 and 30 gives -5 and 20, so 30 is
            // chosen. An anchor exactly at the position gives 0 and wins.
            return if (searchUpwards) anchorPosition - position else position - anchorPosition
        }

        // Anchors lying in the opposite direction are never picked.
        return anchors.minByOrNull { anchor ->
            val delta = distance(anchor.value)
            if (delta < 0) Float.POSITIVE_INFINITY else delta
        }?.key
    }

    override fun minAnchor(): Float = anchors.values.minOrNull() ?: Float.NaN

    override fun toString(): String = "MapDraggableAnchors($anchors)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MapDraggableAnchors<*>) return false

        return anchors == other.anchors
    }

    override fun hashCode(): Int = anchors.hashCode() * 31
}
