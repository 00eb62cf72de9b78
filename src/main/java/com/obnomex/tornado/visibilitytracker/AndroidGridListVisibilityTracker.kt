/*
 * Reports grid items that stay more than half on screen for at least one second, plus a block
 * record, to the aggregator consumer. track binds to a RecyclerView and registers this object as
 * its scroll and attach listener. It also registers flushListener with the aggregator and starts a
 * two-step delayed schedule. Scroll events and the scheduled run call checkVisibleItems. That
 * method records first sightings in pendingItems and promotes them to visibleItems after one
 * second. flushPendingItems promotes pending items that are old enough, reports everything and
 * empties both collections. It runs on detach, on each new track, and whenever the aggregator
 * invokes the flush listener. release undoes all registrations.
 */
package com.obnomex.tornado.visibilitytracker

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import app.analytics.presented.PresentedBlockData
import app.analytics.presented.PresentedItemData
import app.analytics.presented.PresentedItemsAggregatorConsumer
import app.core2.NotificationItem
import app.tornado.list.TemplateListAdapter
import tracking.GridListVisibilityTracker as VisibilityTracker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AndroidGridListVisibilityTracker @Inject constructor(
    private val aggregatorConsumer: PresentedItemsAggregatorConsumer, private val blockIndexProvider: PagedBlockIndexProvider
) : RecyclerView.OnScrollListener(), VisibilityTracker {

    /**
     * The view currently tracked; track replaces it and release sets it to null.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Supplies items through currentList; while null, the item count is 0 and nothing is tracked.
     */
    var itemSource: TemplateListAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    private var screenName: String? = null
    private var defaultScreenName: String? = null
    private var bag: Bag? = null
    /**
     * Offset added to each list index before the view lookup; -1 makes every item count as not
     * visible.
     */
    var anchorPosition: Int = -1
    /**
     * Copied into every item and block record.
     */
    var pageIndex: Int = 0

    /**
     * Keyed by stableId; each entry holds the item data and the time it was first seen visible.
     */
    private val pendingItems = HashMap<String, Pair<PresentedItemData, Long>>()
    /**
     * Items that have passed the one-second threshold and are waiting to be reported.
     */
    private val visibleItems = HashSet<PresentedItemData>()
    private val thresholdMillis = 250L

    /**
     * Gate for checkVisibleItems; it is set only by the second scheduling step and cleared by
     * release.
     */
    @Volatile
    private var scanScheduled = false
    /**
     * Stays false until the one-second warm-up runnable has run.
     */
    private var ready = false
    private var screenY = 0
    /**
     * Set in track before the scroll listener is added, so the visibility checks always find it
     * initialized.
     */
    private lateinit var screenRect: Rect

    private var delayedCheck: Runnable? = null
    private var delayedUpdate: Runnable? = null

    /**
     * Stored once so the same function object is passed to addListener and removeListener.
     */
    private val flushListener = ::flushPendingItems

    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            flushPendingItems()
        }
    }

    override fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    override fun track(defaultScreenName: String?, bag: Bag?, recyclerView: RecyclerView) {
        // A detached view is ignored, and the previous binding stays active.
        if (!recyclerView.isAttachedToWindow) return

        this.defaultScreenName = defaultScreenName

        // Runs after defaultScreenName is replaced but before bag is, so the flushed block carries
        // the new default name with the old bag.
        flushPendingItems()

        this.bag = bag

        this.recyclerView?.removeOnAttachStateChangeListener(attachStateListener)
        this.recyclerView?.removeOnScrollListener(this)

        this.recyclerView = recyclerView
        // A layout manager that is not a GridLayoutManager leaves this null, and isItemVisible
        // then rejects every item.
        layoutManager = recyclerView.layoutManager as? GridLayoutManager

        val dm = DisplayMetrics()
        (recyclerView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)

        // The whole display from the origin, compared against on-screen coordinates in
        // isItemVisible.
        screenRect = Rect(0, 0, dm.widthPixels, dm.heightPixels)

        // Removing first prevents a double registration when the same view is tracked again.
        recyclerView.removeOnScrollListener(this)
        recyclerView.addOnScrollListener(this)

        recyclerView.addOnAttachStateChangeListener(attachStateListener)

        aggregatorConsumer.addListener(flushListener)

        // Drops a warm-up runnable posted by an earlier track call before a new one is posted.
        delayedCheck?.let(recyclerView::removeCallbacks)

        // Resetting ready restarts the one-second warm-up for the new view.
        ready = false
        scheduleVisibilityCheck(recyclerView)
    }

    override fun release() {
        aggregatorConsumer.removeListener(flushListener)
        pendingItems.clear()
        visibleItems.clear()

        // With the gate cleared, checkVisibleItems does nothing until a later track schedules
        // again.
        scanScheduled = false
        ready = false

        delayedCheck?.let { recyclerView?.removeCallbacks(it) }
        delayedCheck = null

        delayedUpdate?.let { recyclerView?.removeCallbacks(it) }
        delayedUpdate = null

        recyclerView?.removeOnScrollListener(this)
        recyclerView?.removeOnAttachStateChangeListener(attachStateListener)

        recyclerView = null
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Every scroll rechecks all items, but only once the schedule has opened the gate.
        checkVisibleItems(recyclerView)
    }

    private fun isItemVisible(recyclerView: RecyclerView, position: Int): Boolean {
        if (anchorPosition == -1) return false

        // Positions with no laid-out view, such as off-screen rows, count as not visible.
        val itemView = layoutManager?.findViewByPosition(anchorPosition + position) ?: return false

        val globalRect = Rect()
        // A view that is fully clipped gives false here.
        if (!itemView.getGlobalVisibleRect(globalRect)) return false

        // Full item size placed at its on-screen position, so clipping is judged against the screen.
        // Example: a 200x100 item with 40 px below the screen gives 12000/20000 = 0.6.
        val location = IntArray(2)
        itemView.getLocationOnScreen(location)
        val visibleRect = Rect(
            location[0], location[1], location[0] + (itemView.right - itemView.left), location[1] + (itemView.bottom - itemView.top)
        )

        val intersection = Rect()
        if (intersection.setIntersect(visibleRect, screenRect)) {
            val visibilityRatio = (intersection.width() * intersection.height()).toFloat() / (visibleRect.width() * visibleRect.height())
            // The ratio must be strictly above half; exactly 0.5 gives 50 > 50, which is false.
            return (visibilityRatio * 100) > 50
        }
        return false
    }

    /**
     * Promotes pending entries that are at least one second old, reports the visible items and at
     * most one block record, then empties both collections.
     */
    private fun flushPendingItems() {
        val iterator = pendingItems.entries.iterator()

        while (iterator.hasNext()) {
            val (_, pair) = iterator.next()
            val (itemData, timestamp) = pair
            // For example, an entry first seen at t=0 is promoted at t=1000 but dropped at t=999.
            if (System.currentTimeMillis() - timestamp >= TimeUnit.SECONDS.toMillis(1)) {
                itemData.shownTime = System.currentTimeMillis()
                visibleItems.add(itemData)
            }
        }
        // Called even when the set is empty; the block record needs both items and a screen name.
        aggregatorConsumer.addSeenItems(visibleItems)

        val resolvedScreenName = screenName ?: defaultScreenName
        if (visibleItems.isNotEmpty() && resolvedScreenName != null) {
            val blockPresentationData = PresentedBlockData(resolvedScreenName, pageIndex, bag)
            blockPresentationData.shownTime = System.currentTimeMillis()

            aggregatorConsumer.addPresentedItem(blockPresentationData)
        }

        // Pending entries younger than one second are discarded, not carried over.
        pendingItems.clear()
        visibleItems.clear()
    }

    /**
     * An out-of-range index, or an item that is not a NotificationItem, yields null.
     */
    private fun getItemAt(index: Int): NotificationItem? {
        val item = try {
            itemSource?.currentList?.get(index)
        } catch (exception: IndexOutOfBoundsException) {
            null
        }
        return item as? NotificationItem
    }

    /**
     * The first call posts a one-second warm-up, which sets ready and calls this method again.
     * That second call opens the gate and posts the first scan one second later, about two seconds
     * after track.
     */
    private fun scheduleVisibilityCheck(recyclerView: RecyclerView) {
        if (!ready) {
            val check = Runnable {
                ready = true
                scheduleVisibilityCheck(recyclerView)
            }
            delayedCheck = check
            recyclerView.postDelayed(check, 1000L)
        } else {
            // Only release clears scanScheduled, so later calls post no further scan.
            if (scanScheduled) return
            scanScheduled = true
            val array = IntArray(2)
            recyclerView.getLocationOnScreen(array)
            screenY = array[1]
            val update = Runnable { checkVisibleItems(recyclerView) }
            delayedUpdate = update
            recyclerView.postDelayed(update, 1000L)
        }
    }

    private fun checkVisibleItems(recyclerView: RecyclerView) {
        if (!scanScheduled) return
        // Without any screen name, nothing is recorded or reported.
        val resolvedScreenName = screenName ?: defaultScreenName ?: return

        val itemCount = itemSource?.itemCount ?: 0

        // The whole list is walked, not just the attached views; isItemVisible filters out
        // positions with no view.
        for (position in 0 until itemCount) {
            val notificationItem = getItemAt(position) ?: continue
            val itemId = notificationItem.stableId ?: continue

            val parcelable = notificationItem.analyticsParcelable
            val itemBag = if (parcelable is Bag) parcelable else null

            if (isItemVisible(recyclerView, position)) {
                val itemData = PresentedItemData(itemId, resolvedScreenName, pageIndex, position, itemBag)

                // The first sighting only records its time; already promoted ids are not recorded
                // again.
                if (!pendingItems.containsKey(itemId) && !visibleItems.any { it.itemId == itemId }) {
                    pendingItems[itemId] = Pair(itemData, System.currentTimeMillis())
                    continue
                }

                // Promotion happens on a later check, for example after a sighting at t=0, a check
                // at t=400 keeps the item pending and one at t=1200 promotes it.
                if (pendingItems.containsKey(itemId)) {
                    val (_, timestamp) = pendingItems[itemId]!!
                    if (System.currentTimeMillis() - timestamp >= TimeUnit.SECONDS.toMillis(1)) {
                        itemData.shownTime = System.currentTimeMillis()
                        visibleItems.add(itemData)
                        pendingItems.remove(itemId)
                    }
                }
            } else {
                // Leaving the screen resets the timer, so the item must be seen again for a full
                // second.
                pendingItems.remove(itemId)
            }
        }

        val visibleIds = (0 until itemCount).mapNotNull { getItemAt(it)?.stableId }.toSet()

        // Drops pending ids that no longer exist in the current list.
        pendingItems.keys.retainAll(visibleIds)

        // visibleItems is cleared only by flush or release, so earlier items are passed again on
        // each check.
        aggregatorConsumer.addSeenItems(visibleItems)
        // Each check with any visible items adds one more block record.
        if (visibleItems.isNotEmpty()) {
            val blockPresentationData = PresentedBlockData(resolvedScreenName, pageIndex, bag)
            blockPresentationData.shownTime = System.currentTimeMillis()
            aggregatorConsumer.addPresentedItem(blockPresentationData)
        }
    }
}
