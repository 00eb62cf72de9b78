/*
 * Value type holding a width and a height BlockLayout; equality and the 31-based hash are computed
 * from both dimensions.
 */
package size

/** A 2D size. */
class Size(
    val width: BlockLayout,
    val height: BlockLayout,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        /**
         * ORIGINAL uses OriginalBlockLayout for both width and height.
         */
        val ORIGINAL = Size(OriginalBlockLayout, OriginalBlockLayout)
    }
}
