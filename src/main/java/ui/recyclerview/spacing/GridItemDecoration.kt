/*
 * Sets offsets for grid items. Each item gets equal top and bottom spacing, and every item except
 * the last gets trailing spacing. When centering is on and all items fit in one row, the first
 * item gets a leading offset that centers the row. Left and right are swapped for right-to-left
 * layouts.
 */
package ui.recyclerview.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

public class GridItemDecoration(
    private val centerWhenFewItems: Boolean,
    private val itemSpacing: Int,
    private val verticalSpacing: Int,
    private val itemWidthProvider: (() -> Int),
    private val spanCountProvider: (() -> Int),
    private val itemCountProvider: (() -> Int),
    private val parentWidthProvider: (() -> Int)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position (-1) gets no offsets.
        if (position != -1) {
            val itemCount = itemCountProvider()
            val spanCount = spanCountProvider()
            val lastIndex = itemCount - 1
            val right = if (position == lastIndex) {
                0
            } else {
                itemSpacing
            }
            // When all items fit in one row, the first item is offset so the row is centered
            var left = if (centerWhenFewItems && itemCount <= spanCount && position == 0) {
                val itemWidth = itemWidthProvider()
                (parentWidthProvider() - (itemSpacing * lastIndex + (itemWidth * itemCount))) / 2
            } else {
                0
            }
            // For example, a 1000px parent with three 200px items and 20px spacing gives (1000 -
            // (40 + 600)) / 2 = 180. Items wider than the parent would give a negative result,
            // which is clamped to 0.
            if (left <= 0) {
                left = 0
            }
            // Direction 0 is left-to-right.
            if (parent.layoutDirection == 0) {
                outRect.set(left, verticalSpacing, right, verticalSpacing)
            } else {
                outRect.set(right, verticalSpacing, left, verticalSpacing)
            }
        }
    }
}
