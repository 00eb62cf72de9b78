/*
 * Sets spacing around grid items in a RecyclerView and can paint a full-width band behind them.
 * getItemOffsets gives each row top and bottom gaps, then either centers rows that are short or
 * narrowed by a max width, or shares side and item spacing across columns. Item count, span count
 * and item width are read from providers on each call, and positionConverter decides in both
 * methods which children take part.
 */
package app.tornado.list

import androidx.core.view.children
import app.grid2.PositionedItemDecoration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class GridItemDecoration(
    @ColorInt dividerColor: Int?,
    private val centerContent: Boolean,
    private val itemCountProvider: () -> Int,
    private val spanCountProvider: () -> Int,
    private val itemWidthProvider: () -> Int,
    @Px private val topEdgeSpacing: Int,
    @Px private val bottomEdgeSpacing: Int,
    @Px private val sideSpacing: Int,
    @Px private val itemSpacing: Int,
    @Px private val rowSpacing: Int,
    private val fillLastRow: Boolean
) : PositionedItemDecoration() {

    /**
     * Null when no divider color is given, which makes onDraw return at once.
     */
    private val dividerPaint : Paint? = dividerColor?.let { color ->
        Paint().also {
            it.color = color
            it.style = Paint.Style.FILL
        }
    }
    private val contentRect = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setEmpty()

        val childPosition = positionConverter(parent.getChildLayoutPosition(view))
        if (childPosition != RecyclerView.NO_POSITION) {
            val layoutManagerSpanCount = spanCountProvider()
            val itemCount = itemCountProvider()

            val row = childPosition / layoutManagerSpanCount
            outRect.top = if (row == 0) topEdgeSpacing else rowSpacing / 2
            // Last row index, ceil(itemCount / span) - 1: 7 items in 3 spans give 2 + 1 - 1 = 2,
            // and 6 items give 2 + 0 - 1 = 1.
            outRect.bottom =
                if (row == itemCount.floorDiv(layoutManagerSpanCount) + (itemCount % layoutManagerSpanCount).sign - 1) bottomEdgeSpacing
                else rowSpacing / 2

            // A position equal to itemCount keeps only its vertical offsets and gets no horizontal
            // ones.
            if (fillLastRow && childPosition == itemCount) return
            val maxWidth = (view as? ViewGroup)
                ?.getChildAt(0)
                ?.let { it as? ConstraintLayout }
                ?.maxWidth
                ?: Int.MAX_VALUE
            val itemWidth = itemWidthProvider()

            // Item width capped at the content max width plus padding: maxWidth 300, padding 10 +
            // 10 and width 400 give 320; with no cap, MAX_VALUE plus padding wraps negative, so
            // max keeps MAX_VALUE and the plain item width wins.
            val actualItemWidth =
                min(itemWidth, max(maxWidth, maxWidth + view.paddingStart + view.paddingEnd))
            val actualItemWidthNoMargin = itemWidthProvider()

            val columnCountIncludingPartial = if(itemCount <= 0) 0 else (itemCount-1)/layoutManagerSpanCount
            // Items in this row, compared with the last row index held in
            // columnCountIncludingPartial: with 7 items and 3 spans, rows 0 and 1 hold 3, row 2
            // holds 1 and later rows 0.
            val columnCount =
                when
                {
                    row < columnCountIncludingPartial -> layoutManagerSpanCount
                    row > columnCountIncludingPartial -> 0
                    else -> (itemCount % layoutManagerSpanCount).takeIf { it > 0 } ?: layoutManagerSpanCount
                }

            val rowWidth = columnCount * actualItemWidth
            val availableWidth = parent.width - parent.paddingStart - parent.paddingEnd
            val sideOffset = (availableWidth - rowWidth)/2

            // Full rows of uncapped items skip centering and use the even spacing below.
            if (centerContent && (columnCount < layoutManagerSpanCount || actualItemWidthNoMargin > actualItemWidth)) {
                val columnIndex = childPosition % layoutManagerSpanCount
                val widthIncrease =
                    if (actualItemWidthNoMargin > actualItemWidth) (actualItemWidth - actualItemWidthNoMargin + itemSpacing/2) * columnIndex
                    else 0
                var left = widthIncrease
                var right = -widthIncrease
                // Basically moves the elements to the center of the available width.
                // It happens when some rows are not filled with [layoutManagerSpanCount] elements.
                if (sideOffset > 0) {
                    // With itemSpacing 20 and sideOffset 340, the first column gets left 350 and
                    // right -330, shifting it right while its total horizontal offset stays 20.
                    left += itemSpacing/2 + sideOffset
                    right -= sideOffset - itemSpacing/2
                }
                outRect.left = left
                outRect.right = right
            }
            else {
                val columnIndex = childPosition % layoutManagerSpanCount
                val sideSpacingTotal = (2 * sideSpacing + (layoutManagerSpanCount - 1) * itemSpacing)
                // Neighbouring rights and lefts add up to one gap: sideSpacing 16, itemSpacing 8
                // and 3 spans give lefts 16, 8, 0 and rights 0, 8, 16; a sideSpacing above the
                // per-item share instead makes lefts fall linearly from the share to 0.
                val sideOffsetActual =
                    if (sideSpacing > sideSpacingTotal / layoutManagerSpanCount)
                        (sideSpacingTotal / layoutManagerSpanCount *
                            (1- if (layoutManagerSpanCount > 1) columnIndex / (layoutManagerSpanCount - 1).toFloat() else 0.5f)
                         ).toInt()
                    else sideSpacing - (2 * sideSpacing - itemSpacing) / layoutManagerSpanCount * columnIndex

                outRect.left = sideOffsetActual
                outRect.right = sideSpacingTotal / layoutManagerSpanCount - sideOffsetActual
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paint = dividerPaint
        if (paint == null) return

        contentRect.setEmpty()
        // Only children that map to a position of this decoration
        parent.children
            .filter { child -> positionConverter(parent.getChildLayoutPosition(child)) != RecyclerView.NO_POSITION }
            .forEachIndexed { id, child ->
                if (id == 0) contentRect.set(child.left, child.top, child.right, child.bottom)
                else {
                    if (child.left < contentRect.left) contentRect.left = child.left
                    if (child.top < contentRect.top) contentRect.top = child.top
                    if (child.right > contentRect.right) contentRect.right = child.right
                    if (child.bottom > contentRect.bottom) contentRect.bottom = child.bottom
                }
            }

        // No matching child leaves the rect empty and draws nothing; otherwise the band covers the
        // full list width.
        if (contentRect.height() > 0) {
            contentRect.left = 0
            contentRect.right = parent.width
            c.drawRect(contentRect, paint)
        }
    }

}
