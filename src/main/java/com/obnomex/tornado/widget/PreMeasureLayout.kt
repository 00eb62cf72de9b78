/*
 * Frame layout that, on every measure pass, builds grid adapters sized to the width it is given
 * before it measures its children. For each queued entry it works out the usable width of the
 * entry's grid, the column count from the entry's factory, and a fixed item width. It then
 * installs a new TemplateListAdapter, rebinds the holder and replaces the grid's decorations. The
 * holder's pageIndex caches the last usable width, so repeated passes at the same width do no work
 * once an adapter exists.
 */
package com.obnomex.tornado.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.config4.FixedWidthTemplateFactory
import app.config4.TemplateGridItem
import app.tornado.list.TemplateListAdapter
import app.view.draw.MeasureEntry
import ui.recyclerview.spacing.GridItemDecoration

class PreMeasureLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each entry must be a TemplateGridItem; any other type makes the cast in onMeasure throw.
     */
    internal val items = ArrayList<MeasureEntry>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        items.forEach { entry ->
            val item = entry as TemplateGridItem
            val factory = item.factory
            val width = View.MeasureSpec.getSize(widthMeasureSpec)

            val holder = item.holder
            val grid = holder.gridView

            // The width is the measure spec's size, so a spec of size 0 or padding at least as
            // wide as the grid skips the entry.
            val availableWidth = width - grid.paddingStart - grid.paddingEnd

            if (availableWidth <= 0 || (availableWidth == holder.pageIndex && holder.adapter != null)) {
                return@forEach
            }

            holder.pageIndex = availableWidth
            val columnCount = factory.spanSize(availableWidth)

            if (columnCount < 1) {
                return@forEach
            }

            val spacing = item.spacing
            // For example, 960 usable pixels, 3 columns and spacing 12 give (960 - 24) / 3 = 312
            // per item; integer division drops any remainder.
            val adapterWidth = (availableWidth - spacing * (columnCount - 1)) / columnCount

            if (adapterWidth > 0) {
                val lArray = holder.listeners

                val adapter = TemplateListAdapter(
                    item.block,
                    holder.listAdapter,
                    FixedWidthTemplateFactory(factory, adapterWidth),
                    itemDecoration = lArray.clickListener,
                    primaryAction = lArray.errorListener,
                    secondaryAction = lArray.stateListener,
                    firstSelector = lArray.retryListener,
                    secondSelector = lArray.cancelListener,
                    thirdSelector = lArray.dismissListener
                )

                holder.adapter = adapter
                grid.adapter = adapter

                holder.bindItem(holder.item, holder.bindingData, null)

                val vertical = item.vertical
                val padding = item.padding

                // Remove previous decorations
                while (grid.itemDecorationCount > 0) {
                    grid.removeItemDecorationAt(0)
                }

                // The providers capture this pass's values, except the item count, which is read
                // from holder.adapter each time it is asked.
                grid.addItemDecoration(
                    GridItemDecoration(
                        centerWhenFewItems = vertical,
                        itemSpacing = spacing,
                        verticalSpacing = padding,
                        itemWidthProvider = { adapterWidth },
                        spanCountProvider = { columnCount },
                        itemCountProvider = { holder.adapter?.itemCount ?: 0 },
                        parentWidthProvider = { availableWidth }
                    )
                )
                // Set the adapter again once the decoration has been replaced
                grid.adapter = adapter
            }
        }
        // Children are measured only after all the adapters are in place.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
