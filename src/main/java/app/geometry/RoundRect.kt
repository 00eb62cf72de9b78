/*
 * Immutable rounded rectangle made of four float edges plus one corner radius per corner, each
 * corner packed in a Long. Corners are compared with equalsRadius in equals and toString, while
 * hashCode mixes the raw Long values. The constructor is internal, so instances can only be
 * created inside this module. Corners that are not given default to ZERO_CORNER_RADIUS.
 */
package app.geometry

import app.common.cornerRadius
import app.common.formatFloatTrimmed

class RoundRect internal constructor(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeft: Long = ZERO_CORNER_RADIUS,
    val topRight: Long = ZERO_CORNER_RADIUS,
    val bottomRight: Long = ZERO_CORNER_RADIUS,
    val bottomLeft: Long = ZERO_CORNER_RADIUS
) {

    val height get() = bottom - top

    val width get() = right - left

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundRect) return false

        // Edges use Float compareTo, so NaN edges match each other and 0F and -0F differ.
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false
        if (!topLeft.equalsRadius(other.topLeft)) return false
        if (!topRight.equalsRadius(other.topRight)) return false
        if (!bottomRight.equalsRadius(other.bottomRight)) return false
        if (!bottomLeft.equalsRadius(other.bottomLeft)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        return result
    }

    override fun toString(): String {

        val rect = "${formatFloatTrimmed(left)}, ${formatFloatTrimmed(top)}, " +
                "${formatFloatTrimmed(right)}, ${formatFloatTrimmed(bottom)}"

        // Picks the shortest form. It prints one radius when all four corners match and that
        // radius has equal x and y, and separate x and y when the corners match but the axes
        // differ. Otherwise it writes out every corner.
        return if (topLeft.equalsRadius(topRight) && topRight.equalsRadius(bottomRight) && bottomRight.equalsRadius(bottomLeft)) {
            if (topLeft.radiusX() == topLeft.radiusY()) {
                "RoundRect(rect=$rect, radius=${formatFloatTrimmed(topLeft.radiusX())})"
            } else {
                "RoundRect(rect=$rect, x=${formatFloatTrimmed(topLeft.radiusX())}, " +
                        "y=${formatFloatTrimmed(topLeft.radiusY())})"
            }
        } else {
            "RoundRect(rect=$rect, topLeft=${topLeft.radiusToString()}, " +
                    "topRight=${topRight.radiusToString()}, " +
                    "bottomRight=${bottomRight.radiusToString()}, " +
                    "bottomLeft=${bottomLeft.radiusToString()})"
        }
    }

    companion object {

        /**
         * Reads x and y from ZERO_CORNER_RADIUS, repacks them with cornerRadius, and uses that one
         * value for all four corners of a zero-size rectangle.
         */
        val ZERO = ZERO_CORNER_RADIUS.let { zero ->
            val radius = cornerRadius(zero.radiusX(), zero.radiusY())
            RoundRect(
                left = 0F,
                top = 0F,
                right = 0F,
                bottom = 0F,
                topLeft = radius,
                topRight = radius,
                bottomRight = radius,
                bottomLeft = radius
            )
        }
    }
}
