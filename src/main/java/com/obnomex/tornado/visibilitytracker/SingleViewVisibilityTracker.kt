/*
 * Checks whether one view is more than half visible inside screenRect and records the result per
 * item id. Callers set trackedView, itemId and screenRect, then call scheduleVisibilityCheck. That
 * call first waits in one-second retries until the view has been laid out, then posts a single
 * delayed flushPendingItems. The flush measures the view and updates itemStates and visibleItems.
 * When the view detaches, or stopTracking is called, pending runnables are removed, state is
 * cleared and the view is released.
 */
package com.obnomex.tornado.visibilitytracker

import android.graphics.Rect
import android.view.View
import app.analytics.presented.PresentedItemsAggregatorConsumer
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import com.obnomex.component.viewtracker.PresentedItemsAggregator
import javax.inject.Inject

/**
 * Tracks the on-screen visibility of a single view.
 */
public class SingleViewVisibilityTracker @Inject constructor(
    internal val aggregatorConsumer: PresentedItemsAggregatorConsumer,
    private val blockIndexProvider: PagedBlockIndexProvider
) {

    private val itemStates = HashMap<String, Boolean>()
    private val visibleItems = HashSet<String>()

    private val flushDelayMs = 250L

    /**
     * Ensures at most one flush is posted at a time. The flag is cleared when the flush runs or
     * tracking stops.
     */
    @Volatile
    private var flushScheduled = false

    internal var trackedView: View? = null
    internal var itemId: String? = null
    internal var bag: Bag? = null
    internal lateinit var screenRect: Rect
    private var screenY = 0
    private var laidOut = false
    /**
     * Runnables are kept so stopTracking can pass the same instances to removeCallbacks.
     */
    private var pendingVisibilityCheck: Runnable? = null
    private var pendingLayoutCheck: Runnable? = null

    internal val flushPendingItemsCallback = ::flushPendingItems

    internal val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        override fun onViewDetachedFromWindow(v: View) {
            stopTracking()
        }
    }

    /** More than half of the view's visible area lies within [screenRect]. */
    private fun View?.isMostlyVisible(): Boolean {
        // The result is the intersection area as a percentage of the visible area, compared
        // against 50. Example: a visible rect of 100x200 (20000) with an intersection of 100x120
        // (12000) gives 60%, so true. An empty visible rect makes setIntersect return false, so
        // the division is never reached with zero.
        if (this == null) return false
        val rect = Rect()
        getGlobalVisibleRect(rect)
        val intersect = Rect()
        if (!intersect.setIntersect(rect, screenRect)) return false
        return (intersect.width() * intersect.height()).toFloat() / (rect.width() * rect.height()) * 100 > 50f
    }

    internal fun scheduleVisibilityCheck(view: View) {

        // Latched: once the view has been laid out, later calls skip the layout wait until
        // stopTracking resets the flag.
        laidOut = laidOut || view.isLaidOut
        // Not laid out yet: try again later.
        if (!laidOut) {
            // Retries the whole method after one second. Each retry replaces pendingLayoutCheck,
            // so only the latest runnable can be cancelled.
            val layoutCheck = Runnable { scheduleVisibilityCheck(view) }
            pendingLayoutCheck = layoutCheck
            view.postDelayed(layoutCheck, 1000)
            return
        }

        // A repeat call while a check is pending returns here without posting a second runnable.
        if (flushScheduled) return
        flushScheduled = true

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        screenY = location[1]
        val visibilityCheck = Runnable { flushPendingItems() }
        pendingVisibilityCheck = visibilityCheck
        view.postDelayed(visibilityCheck, 1000)
    }

    private fun flushPendingItems() {
        // Cleared first so later calls can schedule again, even when the checks below return
        // early.
        flushScheduled = false
        // screenRect is lateinit, and reading it before assignment would throw. Without it,
        // nothing is recorded.
        if (!::screenRect.isInitialized) return

        val id = itemId ?: return
        val inView = trackedView.isMostlyVisible()
        itemStates[id] = inView
        if (inView) visibleItems += id else visibleItems -= id
    }

    /** Stops tracking and cleans up all internal references to the current view. */
    public fun stopTracking() {
        (aggregatorConsumer as PresentedItemsAggregator).removeListener(flushPendingItemsCallback)
        itemStates.clear()
        visibleItems.clear()
        flushScheduled = false
        laidOut = false
        // Callbacks are removed through trackedView, so this must run before trackedView is nulled
        // below.
        pendingLayoutCheck?.let { trackedView?.removeCallbacks(it) }
        pendingLayoutCheck = null
        pendingVisibilityCheck?.let { trackedView?.removeCallbacks(it) }
        pendingVisibilityCheck = null
        trackedView?.removeOnAttachStateChangeListener(attachStateListener)
        trackedView = null
    }
}
