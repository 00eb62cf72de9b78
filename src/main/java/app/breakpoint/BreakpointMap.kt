package app.breakpoint

import android.util.SparseIntArray
import com.obnomex.tornado.breakpoint.Breakpoints.Direction
import kotlin.math.max
import kotlin.math.min

/**
 * This class represents a map of Breakpoint -> value.
 *
 * @param direction specify the direction to search a value when the lookup does not find an
 * exact match for the provided breakpoint
 * @property values is map this class uses to store breakpoints/dimens pairs
 */
class BreakpointMap(
    val direction: Direction = Direction.DOWN,
    keys: IntArray,
    values: IntArray
) : SpanSizeLookup {

    val values: SparseIntArray

    init {
        // Entries beyond the length of the shorter array are ignored.
        val size = min(keys.size, values.size)
        this.values = SparseIntArray(size)
        for (i in 0 until size) {
            // Ascending keys append cheaply; out-of-order keys are still sorted in, and a repeated
            // key keeps its last value.
            this.values.append(keys[i], values[i])
        }
    }

    /**
     * Retrieves an [Int] value based on the breakpoint.
     * Will return the value which matches an array index >= [breakpoint] if [direction] is
     * set to [Direction.DOWN]
     * will return the value which matches an array index <= [breakpoint] if [direction] is
     * set to [Direction.UP]
     *
     * e.g. lets assume this map has 4 breakpoints: [300, 500, 700, 900] with values
     * [100, 200, 300, 400].
     * We obtain the following values based on the [direction] value:
     * [Direction.DOWN] ->
     *  [-inf; 300] = 100
     *  [301; 500] = 200
     *  [501; 700] = 300
     *  [701; +inf] = 400
     *
     * [Direction.UP] ->
     *  [-inf; 499] = 100
     *  [500; 699] = 200
     *  [700; 899] = 300
     *  [900; +inf] = 400
     */
    override fun valueFor(breakpoint: Int): Int {
        val foundIndex = values.indexOfKey(breakpoint)
        // A miss returns -(insertion point) - 1. With keys [300, 500, 700, 900], 550 gives -3:
        // DOWN picks index 2 (key 700) and UP picks index 1 (key 500). Both are clamped into
        // range.
        val itemIndex = foundIndex.takeIf { it >= 0 } ?: when (direction) {
            Direction.DOWN -> min(-foundIndex - 1, values.size() - 1)
            Direction.UP -> max(-foundIndex - 2, 0)
        }
        // The map must hold at least one entry for this index to be valid.
        return values.valueAt(itemIndex)
    }
}
