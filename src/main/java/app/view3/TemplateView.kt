/*
 * Wraps a Template built by a factory inside the given container and keeps its bindings in step
 * with the listeners stored by BaseTemplateView. Construction replaces the container's children
 * with the template view and binds it once with no item. bindItem rebinds with the current item
 * and, for notification items with a stable id, hands the view to the visibility tracker so
 * impressions reach the aggregator. setItem pushes partial payloads through the binder, and clear
 * stops tracking before resetConfig. Listeners set after a bind reach the template only on the
 * next bind.
 */
package app.view3

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.core2.NotificationItem
import app.coroutines.toActionLambda
import app.coroutines.toDispatchEntry
import androidx.paging.PagedList
import binder.TemplateBinder
import app.tornado.list.Payload
import app.tornado2.Template
import app.util.isBag
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.viewtracker.PresentedItemsAggregator
import com.obnomex.tornado.visibilitytracker.SingleViewVisibilityTracker
import logging.payloadToList
import logging.unwrapPagedItems
import templates.TemplateFactory2
import templates.create

/**
 * Virtual presenter view for [Template], aggregating analytics.
 */
class TemplateView(
        private val view: View,
        templateFactory: TemplateFactory2,
        val templateBinder: TemplateBinder<Any?>,
        val visibilityTracker: SingleViewVisibilityTracker? = null
) : BaseTemplateView() {

    /**
     * Built in init; the view passed in must be a ViewGroup, or the cast throws during
     * construction.
     */
    val template: Template?
    var templateData: Any? = null

    override fun getView(): View = view

    /**
     * Old children are removed before the template view is added, so the container holds only the
     * template. The first bind runs with a null item and null templateData.
     */
    init {
        template = templateFactory.create(view as ViewGroup)
            .also {
                view.removeAllViews()
                view.addView(it.view)
                bindTemplateParts(null, it)
            }
    }

    override fun show() {
        template?.show()
    }

    override fun bindData(data: Map<*, *>?) {
        template?.bindData(data)
    }

    override fun bindItem(item: Any?, parentData: PagedList<*>?, position: Int?) {
        // The item must be a NotificationItem or null, or the cast throws.
        val notificationItem = item as NotificationItem?
        templateData = parentData?.unwrapPagedItems()
        template?.apply {
            bindTemplateParts(notificationItem, this)
            val data = templateData
            // Tracking starts only when the unwrapped parent data is itself a NotificationItem and
            // an item was given.
            if (data is NotificationItem && notificationItem != null) {
                val key = notificationItem.stableId
                if (key != null && visibilityTracker != null) {
                    val extras = notificationItem.analyticsParcelable
                    val bag = if (extras.isBag()) extras as Bag else null
                    val attachStateListener = visibilityTracker.attachStateListener
                    val view = this@TemplateView.view
                    // A detached view is not tracked on this bind; the item stays untracked until
                    // a later bindItem finds the view attached.
                    if (view.isAttachedToWindow) {
                        visibilityTracker.itemId = key
                        visibilityTracker.bag = bag
                        // Moves the attach listener from the previously tracked view to this one,
                        // so one tracker follows one view.
                        visibilityTracker.trackedView?.removeOnAttachStateChangeListener(attachStateListener)
                        visibilityTracker.trackedView = view
                        val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val metrics = DisplayMetrics()
                        val defaultDisplay = windowManager.defaultDisplay
                        defaultDisplay.getRealMetrics(metrics)
                        val size = Point()
                        val realSize = Point()
                        defaultDisplay.getSize(size)
                        defaultDisplay.getRealSize(realSize)
                        // Visible screen area, without the navigation bar
                        val navigationBarHeight = realSize.y - size.y
                        visibilityTracker.screenRect =
                            Rect(0, 0, metrics.widthPixels, metrics.heightPixels - navigationBarHeight)
                        view.addOnAttachStateChangeListener(attachStateListener)
                        val aggregator = visibilityTracker.aggregatorConsumer as PresentedItemsAggregator
                        // Adds the flush callback on each tracked bind, so the aggregator can
                        // flush pending items for this tracker.
                        aggregator.listeners.add(visibilityTracker.flushPendingItemsCallback)
                        visibilityTracker.scheduleVisibilityCheck(view)
                    }
                }
            }

        }
    }

    /**
     * Updates the template with the single [payload] item.
     */
    override fun setItem(position: Int, payload: Payload) {
        // Does nothing before a template exists; otherwise the payload is converted to a list for
        // a partial update.
        template?.let {
            templateBinder.update(it, payload.payloadToList())
        }
    }

    override fun clear() {
        // Stops tracking before resetConfig, so the tracker no longer checks a view whose config
        // is being reset.
        visibilityTracker?.stopTracking()
        super.clear()
    }

    /**
     * Converts each stored listener into a binder entry bound to the item and the current
     * templateData. Click, retry, cancel and dismiss become dispatch entries, while error and
     * state become action lambdas. The listeners are read at call time, so later setter calls need
     * another bind to take effect.
     */
    fun bindTemplateParts(notificationItem: NotificationItem?, template: Template) {
        templateBinder.bind(
            templateData,
            template,
            listeners.clickListener.toDispatchEntry(notificationItem, templateData),
            listeners.errorListener.toActionLambda(notificationItem, templateData),
            listeners.stateListener.toActionLambda(notificationItem, templateData),
            listeners.retryListener.toDispatchEntry(notificationItem, templateData),
            listeners.cancelListener.toDispatchEntry(notificationItem, templateData),
            listeners.dismissListener.toDispatchEntry(notificationItem, templateData)
        )
    }

}
