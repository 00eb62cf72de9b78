/*
 * Immutable axis-aligned float rectangle given by its four edges. Hit testing, centre,
 * intersection, overlap and translation each return new values and never change the receiver.
 * Equality and hashCode use the same four edges, so rectangles can serve as map keys.
 */
package app.geometry

import app.common.formatFloatTrimmed
import kotlin.math.max
import kotlin.math.min

class Rect2(val left: Float, val top: Float, val right: Float, val bottom: Float) {

    /**
     * Half-open test: a point on the left or top edge is inside, and one on the right or bottom
     * edge is not, so two adjacent rectangles never both claim a point.
     */
    operator fun contains(offset: Offset): Boolean {
        return offset.x >= left && offset.x < right && offset.y >= top && offset.y < bottom
    }

    fun center(): Offset {
        // For left 10 and right 30 the width is 20, so x is 0.5 * 20 + 10 = 20.
        return Offset(0.5f * width + left, 0.5f * height + top)
    }

    val height get() = bottom - top

    val width get() = right - left

    /**
     * Disjoint inputs give an inverted rectangle, such as one with right < left, which isEmpty
     * reports as empty.
     */
    fun intersect(other: Rect2): Rect2 {
        return Rect2(
            left = max(left, other.left),
            top = max(top, other.top),
            right = min(right, other.right),
            bottom = min(bottom, other.bottom)
        )
    }

    val isEmpty get() = left >= right || top >= bottom

    fun overlaps(other: Rect2): Boolean {
        if (right <= other.left || other.right <= left) return false
        if (bottom <= other.top || other.bottom <= top) return false
        return true
    }

    fun translate(dx: Float, dy: Float): Rect2 {
        return Rect2(left + dx, top + dy, right + dx, bottom + dy)
    }

    operator fun plus(offset: Offset): Rect2 {
        return translate(offset.x, offset.y)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rect2) return false

        // Float compareTo treats NaN as equal to itself and 0F as different from -0F, which
        // matches Float.hashCode.
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        return bottom.compareTo(other.bottom) == 0
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "Rect.fromLTRB(${formatFloatTrimmed(left)}, ${formatFloatTrimmed(top)}, " +
                "${formatFloatTrimmed(right)}, ${formatFloatTrimmed(bottom)})"
    }

    companion object {

        val Zero = Rect2(0F, 0F, 0F, 0F)
    }
}
