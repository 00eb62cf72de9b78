package com.obnomex.tornado.breakpoint

import android.content.Context
import app.breakpoint.BreakpointMap
import app.uikit.R

object Breakpoints {

    /**
     * Where a lookup that falls between two breakpoints takes its value: [DOWN] from the
     * breakpoint at or above it, [UP] from the one at or below it.
     */
    enum class Direction {
        DOWN,
        UP,
    }

    /**
     * The app's enabled breakpoints (R.array.enabled_breakpoints, in px) paired with the values of
     * [valuesResId], looked up [Direction.UP].
     */
    fun loadBreakpoints(context: Context, valuesResId: Int): BreakpointMap {
        val array = context.resources.obtainTypedArray(R.array.enabled_breakpoints)
        val length = array.length()
        val breakpoints = IntArray(length)
        for (index in 0 until length) {
            // Entries that cannot be read as a dimension become 0 px.
            breakpoints[index] = array.getDimensionPixelSize(index, 0)
        }
        // The array is recycled only after every entry is read.
        array.recycle()
        // Values are read as plain ints. Nothing checks that their count matches the breakpoints.
        val values = context.resources.getIntArray(valuesResId)

        return BreakpointMap(Direction.UP, breakpoints, values)
    }
}
