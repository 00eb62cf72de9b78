/*
 * Records which grid items in a RecyclerView stay more than half on screen for at least a second,
 * and reports them with a block record to the presented-items aggregator. track binds a view and
 * block, registers scroll, attach and aggregator listeners, then waits one second for layout and
 * one more before the first check. Once that check sets checkPending, each scroll runs
 * reportVisibleItems. It maps layout positions to the block's adapter rows, times items in
 * pendingItems and moves them to readyItems. flushPendingItems runs on rebinding and through the
 * aggregator listener, promotes old enough entries and clears both collections, while detaching
 * the view calls release.
 */
package com.obnomex.tornado.visibilitytracker

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import androidx.recyclerview.widget.ConcatAdapter
import app.grid2.WrappingAdapter
import app.core2.NotificationItem
import app.analytics.presented.PresentedBlockData
import app.analytics.presented.PresentedItemData
import app.analytics.presented.PresentedItemsAggregatorConsumer
import app.tornado.list.TemplateListAdapter
import tracking.GridListVisibilityTracker as VisibilityTracker
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.Volatile

/**
 * Visibility tracker for leanback grids.
 */
class LeanbackGridListVisibilityTracker @Inject constructor(
    private val aggregatorConsumer: PresentedItemsAggregatorConsumer,
    private val pagedBlockIndexProvider: PagedBlockIndexProvider,
) : RecyclerView.OnScrollListener(), VisibilityTracker {

    private var recyclerView: RecyclerView? = null
    private var blockId: String? = null
    private var bag: Bag? = null
    private var screenName: String? = null

    /**
     * Keyed by the item's stable id; the value holds the presented data and the wall-clock millis
     * when the item was first seen mostly visible, which starts its one-second timer.
     */
    private val pendingItems = HashMap<String, Pair<PresentedItemData, Long>>()
    /**
     * Items that passed the one-second timer; reportVisibleItems only adds to it, so each report
     * resends everything made ready since the last flush or release.
     */
    private val readyItems = HashSet<PresentedItemData>()
    /**
     * Adapter positions of the layout manager's current children, rebuilt from scratch by
     * collectVisiblePositions on each report.
     */
    private val visiblePositions = HashSet<Int>()
    private var screenY = 0
    /**
     * Physical display bounds set by track; isItemMostlyVisible reads it, and it is only reached
     * after track has run.
     */
    private lateinit var screenRect: Rect
    private val visibilityDelayMs = 250L

    /**
     * Arms reporting: reportVisibleItems does nothing until scheduleVisibilityCheck sets it, and
     * only release clears it, so after the first check every scroll reports.
     */
    @Volatile
    private var checkPending = false

    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * One stable function reference, so the same object can later be passed to removeListener.
     */
    private val flushListener = ::flushPendingItems

    /**
     * Holds the posted layout-wait runnable from scheduleVisibilityCheck so track and release can
     * cancel it.
     */
    private var flushRunnable: Runnable? = null

    override fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    override fun track(blockId: String?, bag: Bag?, recyclerView: RecyclerView) {
        // A detached view is ignored and the previous binding stays in effect.
        if (!recyclerView.isAttachedToWindow) return

        this.blockId = blockId
        // Flushes the previous binding's items and empties both sets before the new bag is stored.
        flushPendingItems()
        this.bag = bag
        // Unhooks the previously bound view and cancels its posted runnables so callbacks for an
        // old view cannot reach this tracker.
        this.recyclerView?.removeOnAttachStateChangeListener(attachStateListener)
        this.recyclerView?.removeOnScrollListener(this)
        flushRunnable?.let { this.recyclerView?.removeCallbacks(it) }
        delayedCheckRunnable?.let { this.recyclerView?.removeCallbacks(it) }
        this.recyclerView = recyclerView

        layoutManager = recyclerView.layoutManager

        // Screen bounds come from the default display's metrics in pixels, so visibility is judged
        // against the whole screen rather than the RecyclerView's own bounds.
        val windowManager = recyclerView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenRect = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)

        // Removing first keeps the listener registered once when the same view is bound again.
        recyclerView.removeOnScrollListener(this)
        recyclerView.addOnScrollListener(this)
        recyclerView.addOnAttachStateChangeListener(attachStateListener)
        aggregatorConsumer.addListener(flushListener)
        flushRunnable?.let { recyclerView.removeCallbacks(it) }

        // Resetting layoutReady makes the new binding wait again before its first check.
        layoutReady = false
        scheduleVisibilityCheck(recyclerView)
    }

    override fun release() {
        aggregatorConsumer.removeListener(flushListener)
        pendingItems.clear()
        readyItems.clear()
        checkPending = false
        layoutReady = false
        flushRunnable?.let { recyclerView?.removeCallbacks(it) }
        flushRunnable = null
        delayedCheckRunnable?.let { recyclerView?.removeCallbacks(it) }
        delayedCheckRunnable = null
        recyclerView?.removeOnScrollListener(this)
        recyclerView?.removeOnAttachStateChangeListener(attachStateListener)
        recyclerView = null
    }

    /**
     * Scroll events drive reporting; before checkPending is set they return at once.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        reportVisibleItems(recyclerView)
    }

    /**
     * First pass, with layout not ready, posts a one-second wait that sets layoutReady and calls
     * back in. Second pass sets checkPending and posts the first report one second later, so the
     * first report comes about two seconds after track. Later calls return early.
     */
    private fun scheduleVisibilityCheck(recyclerView: RecyclerView) {
        if (!layoutReady) {
            recyclerView.postDelayed(
                Runnable {
                    layoutReady = true
                    scheduleVisibilityCheck(recyclerView)
                }.also { flushRunnable = it },
                1000L
            )
            return
        }

        if (checkPending) return
        checkPending = true
        val location = IntArray(2)
        recyclerView.getLocationOnScreen(location)
        screenY = location[1]

        recyclerView.postDelayed(
            Runnable { reportVisibleItems(recyclerView) }.also { delayedCheckRunnable = it },
            1000L
        )
    }

    /**
     * Resolves the block's adapter and offset, times each mostly visible NotificationItem, drops
     * pending entries that left the view, then sends readyItems and a block record to the
     * aggregator.
     */
    private fun reportVisibleItems(recyclerView: RecyclerView) {
        if (!checkPending) return

        val blockId = blockId ?: return
        // With no screen name set, the block id stands in as the screen name.
        val screenName = screenName ?: blockId
        val blockIndex = pagedBlockIndexProvider.getBlockIndex(blockId)

        val (adapter, basePosition) = when (val outerAdapter = recyclerView.adapter) {
            is TemplateListAdapter -> outerAdapter to 0
            is ConcatAdapter -> {
                // Inside a ConcatAdapter the block cannot be located without its index, so nothing
                // is reported.
                if (blockIndex == null) return
                val compositeAdapter = outerAdapter
                // The block's wrapper sits one slot past its block index; for example blockIndex 2
                // reads adapters[3] and sums the item counts of adapters 0 through 2 as the base.
                val sectionAdapterIndex = blockIndex + 1

                val sectionWrapper = compositeAdapter.adapters.getOrNull(sectionAdapterIndex) as? WrappingAdapter ?: return
                val templateAdapter = sectionWrapper.wrappedAdapter as? TemplateListAdapter ?: return

                // Items of all adapters placed before this block
                var basePosition = 0
                for (i in 0 until sectionAdapterIndex) {
                    val adapter = compositeAdapter.adapters.getOrNull(i)
                    basePosition += adapter?.itemCount ?: 0
                }

                // Rows the wrapper adds beyond the template's items come before the template items.
                // Example: wrapper itemCount 12, template itemCount 10, preceding items 30 gives base 32.
                templateAdapter to (sectionWrapper.itemCount - templateAdapter.itemCount + basePosition)
            }
            else -> return
        }

        collectVisiblePositions()

        visiblePositions.forEach { visiblePosition ->
            val adapterPosition = visiblePosition - basePosition
            // Positions belonging to other sections of a ConcatAdapter fall outside this range and
            // are skipped.
            if (adapterPosition in 0 until adapter.itemCount) {
                // The list can change between the count check and the read, so an out-of-range
                // read counts as no item.
                val item = (try {
                    adapter.currentList?.get(adapterPosition)
                } catch (e: IndexOutOfBoundsException) {
                    null
                }) as? NotificationItem ?: return@forEach
                val itemId = item.stableId ?: return@forEach
                val itemBag = (item.analyticsParcelable as? Bag)

                // Reaching here with no pending entry and no ready item of that id starts the
                // timer and stops. An item already pending is promoted once a later report sees it
                // at least 1000 ms after its start, for example first seen at 5000 and seen again
                // at 6100. Failing the visibility check removes the pending entry, so the timer
                // restarts from zero.
                if (isItemMostlyVisible(recyclerView, visiblePosition) && blockIndex != null) {
                    val presentedItem = PresentedItemData(itemId, screenName, blockIndex, adapterPosition, itemBag)

                    val alreadyQueuedOrSeen = pendingItems.containsKey(itemId) || readyItems.any { it.itemId == itemId }

                    if (!alreadyQueuedOrSeen) {
                        pendingItems[itemId] = Pair(presentedItem, System.currentTimeMillis())
                        return@forEach
                    }

                    if (pendingItems.containsKey(itemId)) {
                        val startTime = pendingItems[itemId]?.second!!
                        if (System.currentTimeMillis() - startTime >= TimeUnit.SECONDS.toMillis(1)) {
                            presentedItem.shownTime = System.currentTimeMillis()
                            readyItems.add(presentedItem)
                            pendingItems.remove(itemId)
                        }
                    }
                } else {
                    pendingItems.remove(itemId)
                }
            }
        }

        // Set of Item rows currently visible in this block; pending ids matching no Item.id among
        // them are dropped below, ending timers for items that scrolled away.
        val updatedVisibleIds = visiblePositions
            .map { it - basePosition }
            .filter { it in 0 until adapter.itemCount }
            .mapNotNull {
                (try {
                    adapter.currentList?.get(it)
                } catch (e: IndexOutOfBoundsException) {
                    null
                }) as? Item
            }
            .toSet()

        pendingItems.keys
            .filterNot { updatedVisibleIds.any { item -> item.id == it } }
            .forEach { pendingItems.remove(it) }

        aggregatorConsumer.addSeenItems(readyItems)
        if (readyItems.isNotEmpty() && blockIndex != null) {
            val presentedBlock = PresentedBlockData(screenName, blockIndex, bag)
            presentedBlock.shownTime = System.currentTimeMillis()
            aggregatorConsumer.addPresentedItem(presentedBlock)
        }
    }


    /**
     * Entries pending for at least one second are promoted and reported; younger ones are
     * discarded when both collections are cleared. The block record needs a block index and a
     * screen name, the screen name falling back to the block id.
     */
    private fun flushPendingItems() {
        pendingItems.entries.forEach { entry ->
            if (System.currentTimeMillis() - entry.value.second >= TimeUnit.SECONDS.toMillis(1)) {
                entry.value.first.shownTime = System.currentTimeMillis()
                readyItems.add(entry.value.first)
            }
        }
        aggregatorConsumer.addSeenItems(readyItems)

        val screenName = screenName ?: blockId
        val blockIndex = blockId?.let { pagedBlockIndexProvider.getBlockIndex(it) }

        if (readyItems.isNotEmpty() && blockIndex != null && screenName != null) {
            val presentedBlock = PresentedBlockData(screenName, blockIndex, bag).apply {
                shownTime = System.currentTimeMillis()
            }
            aggregatorConsumer.addPresentedItem(presentedBlock)
        }
        pendingItems.clear()
        readyItems.clear()
    }


    /**
     * Layout position of a view that the layout manager no longer holds, or that has no visible
     * part, counts as not visible.
     */
    private fun isItemMostlyVisible(recyclerView: RecyclerView?, position: Int): Boolean {
        if (recyclerView == null) return false
        val view = layoutManager?.findViewByPosition(position) ?: return false
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return false
        // The item's on-screen position, so parts past the screen edges stay outside screenRect.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Full bounds of the item, placed at its on-screen position
        val displayRect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)

        val visibleRect = Rect()
        val intersect = visibleRect.setIntersect(displayRect, screenRect)

        return if (!intersect) {
            false
        } else {
            val intersectionArea = visibleRect.width() * visibleRect.height()
            val itemArea = displayRect.width() * displayRect.height()
            (intersectionArea.toFloat() / itemArea.toFloat()) * 100 > MINIMUM_VISIBILITY_PERCENT
        }
    }

    /**
     * Detaching the bound view releases everything, so a reattached view needs a new track call.
     */
    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {}
        override fun onViewDetachedFromWindow(view: View) {
            release()
        }
    }

    private fun collectVisiblePositions() {
        visiblePositions.clear()
        layoutManager?.let { lm ->
            for (i in 0 until lm.childCount) {
                val view = lm.getChildAt(i) ?: continue
                val position = lm.getPosition(view)
                // Views in transition can report NO_POSITION and are left out.
                if (position != RecyclerView.NO_POSITION) {
                    visiblePositions.add(position)
                }
            }
        }
    }

    /**
     * Holds the posted first report so track and release can cancel it.
     */
    private var delayedCheckRunnable: Runnable? = null
    /**
     * False until the one-second layout wait after track has elapsed.
     */
    private var layoutReady = false

    companion object {
        /**
         * An item must cover strictly more than half of its area on screen; exactly 50 percent
         * fails.
         */
        private const val MINIMUM_VISIBILITY_PERCENT = 50f
    }
}
