/*
 * Shows a horizontal, scrollable strip of tab titles in a RecyclerView backed by a TabAdapter.
 * Taps on tabs come back into this view through onPageScrolled, because the adapter's
 * TabClickListener wraps this bar. That method updates selectedIndex and then calls either the
 * reselect listener or the click listener. setSelectedIndex moves the highlight and smooth-scrolls
 * to a tab from code. setSelectors swaps in new titles, then scrolls back to the current
 * selection.
 */
package com.obnomex.tornado.molecule.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnomex.tornado.R
import converter.TabClickListener
import pager.CenterSmoothScroller
import pager.OnPageScrollListener
import pager.TabAdapter
import selectorview.SelectorView
import app.resources3.StyleableIds

public class TabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 2130970475
) : FrameLayout(context, attrs, defStyleAttr),
    OnPageScrollListener,
    SelectorView {
    private var recyclerView: RecyclerView

    private val layoutManager: LinearLayoutManager

    private val adapter: TabAdapter

    /**
     * Its Boolean result is never read in this class.
     */
    private var onSelectorClickListener: ((Int) -> Boolean)? = null

    /**
     * When set, this listener takes the place of the click listener for a tap on the tab that is
     * already selected.
     */
    public var onSelectorReselectedListener: ((Int) -> Unit)? = null

    // Selected tab.
    private var selectedIndex: Int

    // Flag to know if we want listeners to be called or not.
    private var notifyListeners: Boolean = true

    private var selectors: List<String>? = null

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.tab_bar, this, true)

        recyclerView = rootView.findViewById(R.id.tab_bar_recycler_view)

        val array = context.obtainStyledAttributes(attrs, StyleableIds.tabBar, defStyleAttr, 0)
        // Styled attribute index 0 gives the fading edge length, and it stays 0 when that
        // attribute is absent.
        recyclerView.setFadingEdgeLength(
            array.getDimension(0, 0f).toInt()
        )

        // Wrapping this bar routes each tab tap back into onPageScrolled.
        adapter = TabAdapter(TabClickListener(this))
        array.recycle()

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        selectedIndex = 0

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    /**
     * Example: with selectedIndex 2, a tap on tab 2 counts as a reselect and calls the reselect
     * listener with 2 if one is set; a tap on tab 3 sets selectedIndex to 3 and calls the click
     * listener with 3.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val reselected = selectedIndex == position
        selectedIndex = position
        if (notifyListeners) {
            if (reselected) {
                onSelectorReselectedListener?.let {
                    it(position)
                    // Returning here stops the click listener from also firing for the same
                    // reselect.
                    return
                }
            }
            onSelectorClickListener?.let {
                it(position)
            }
        }
    }

    override fun setOnSelectorClickListener(listener: ((Int) -> Boolean)?) {
        onSelectorClickListener = listener
    }

    override fun setSelectedIndex(index: Int) {
        // Do not send events while scrolling automatically.
        notifyListeners = false
        selectedIndex = index
        val oldIndex = adapter.selectedPosition
        adapter.selectedPosition = index
        // Both the old row and the new row are rebound, so the old tab loses its highlight and the
        // new one gains it; going from 1 to 4 refreshes rows 1 and 4.
        adapter.notifyItemChanged(oldIndex)
        adapter.notifyItemChanged(adapter.selectedPosition)
        val smoothScroller = CenterSmoothScroller(
            recyclerView.context
        )
        smoothScroller.targetPosition = selectedIndex
        layoutManager.startSmoothScroll(smoothScroller)
        notifyListeners = true
    }

    public val count: Int
        get() = adapter.itemCount

    override fun setSelectors(selectors: List<String>?) {
        // List equality compares contents, so passing the same titles again does not resubmit
        // them.
        if (selectors != this.selectors) {
            this.selectors = selectors
            // The callback runs once the adapter has committed the new list.
            adapter.submitList(selectors) { TabBar.scrollToSelected(this) }
        }
    }

    public companion object {
        private fun scrollToSelected(tabBar: TabBar) {
            val numberOfSelectors = tabBar.adapter.itemCount
            // Example: a selectedIndex of 5 with 3 tabs is reset to 0, and no scroll happens.
            if (tabBar.selectedIndex < 0 || tabBar.selectedIndex >= numberOfSelectors) {
                tabBar.selectedIndex = 0
                return
            }
            val selectedTab: View? = tabBar.layoutManager.findViewByPosition(tabBar.selectedIndex)
            // The bar only scrolls when the selected tab's view is currently laid out.
            if (selectedTab != null) {
                tabBar.recyclerView.scrollToPosition(tabBar.selectedIndex)
            }
        }
    }

    public override fun getView(): View {
        return this
    }
}
