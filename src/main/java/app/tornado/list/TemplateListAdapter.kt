/*
 * Binds paged items into template views that share one block, which the caller assigns through the
 * block property. Every holder's view comes from the template factory. A full bind wraps the
 * optional callbacks with the block and item and hands them to the template binder, while payload
 * binds go straight to update. The first full bind also reports a single impression for the block
 * through the optional visibility tracker, which stops when the adapter is detached.
 */
package app.tornado.list

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.toActionLambda
import app.coroutines.toDispatchEntry
import com.obnomex.component.layout.domain.core.model.Bag
import app.grid2.ItemSource
import app.grid2.PositionedItemDecoration
import app.grid2.Refreshable
import androidx.paging.PagedListAdapter
import app.core2.NotificationItem
import app.tornado2.Template
import binder.TemplateBinder
import templates.TemplateFactory2
import templates.create
import app.util.isBag

class TemplateListAdapter(
    private val templateBinder: TemplateBinder<Any?>,
    asyncDifferConfig: AsyncDifferConfig<Any>,
    private val templateFactory: TemplateFactory2,
    private val spanCountProvider: () -> Int = { 1 },
    private val itemDecoration: Function2<*, *, *>?,
    private val primaryAction: Function3<*, *, *, *>?,
    private val secondaryAction: Function3<*, *, *, *>?,
    private val firstSelector: Function2<*, *, *>?,
    private val secondSelector: Function2<*, *, *>?,
    private val thirdSelector: Function2<*, *, *>?,
    private val impressionTracker: PositionedItemDecoration? = null,
    private val impressionTrackerData: TemplateListAdapterImpressionTrackerData? = null
) : PagedListAdapter<Any, TemplateListAdapter.TemplateViewHolder>(asyncDifferConfig), Refreshable, ItemSource {

    internal var spanCount: Int? = null

    var block: Any? = null
    // Set on the first bind; the grid and slideshow holders' binds reset it, not the tracker
    // stopping on detach.
    internal var hasReportedImpression = false

    override fun getSource(): PositionedItemDecoration? = impressionTracker

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        // viewType is ignored, so every row gets its view from the same factory.
        val tornadoTemplate = templateFactory.create(parent)
        return TemplateViewHolder(
            tornadoTemplate = tornadoTemplate,
            templateBinder = templateBinder,
            itemDecoration = itemDecoration,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            firstSelector = firstSelector,
            secondSelector = secondSelector,
            thirdSelector = thirdSelector
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        impressionTrackerData?.gridListVisibilityTracker?.stop()
    }

    override fun onViewRecycled(holder: TemplateViewHolder) {
        holder.bind(null, null, null)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        bindBlock(holder, position)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind; otherwise only update runs, and the callback
        // wrappers are not rebuilt.
        if (payloads.isEmpty()) {
            bindBlock(holder, position)
        } else {
            holder.templateBinder.update(holder.tornadoTemplate, payloads)
        }
    }

    private fun bindBlock(holder: TemplateViewHolder, position: Int) {
        val item = getItem(position)
        val block = block
        // getItem returns null for a paged placeholder, so this throws only when a real item
        // arrives before block is assigned.
        if (item != null && block == null) throw IllegalStateException("Block was not set")
        holder.bind(block, item, spanCount)

        // The impression is reported once, on the first bind
        if (!hasReportedImpression) {
            // The flag is set before the checks below, so a missing tracker, a block that is not a
            // NotificationItem or a null stableId skips the impression rather than retrying it. Of
            // binds at positions 3, 4 and 5, only the one at 3 can report.
            hasReportedImpression = true

            val data = impressionTrackerData

            if (data != null) {
                val notification = this.block

                if (notification is NotificationItem) {
                    val key = notification.stableId

                    if (key != null) {
                        val extras = notification.analyticsParcelable
                        // Analytics extras are passed only when they are a Bag; anything else
                        // becomes null.
                        data.gridListVisibilityTracker.track(key, if (extras.isBag()) extras as Bag else null, data.recyclerView)
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is TemplateListAdapter -> {
                // Only the template factory is compared, so adapters with different binders or
                // callbacks still count as equal; hashCode mixes the class hash with the factory's
                // to match.
                templateFactory == other.templateFactory
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return TemplateListAdapter::class.java.hashCode() * 31 + templateFactory.hashCode()
    }

    // The template and binder are public so the adapter's payload path can call update on them.
    class TemplateViewHolder(
        val tornadoTemplate: Template,
        val templateBinder: TemplateBinder<Any?>,
        private val itemDecoration: Function2<*, *, *>?,
        private val primaryAction: Function3<*, *, *, *>?,
        private val secondaryAction: Function3<*, *, *, *>?,
        private val firstSelector: Function2<*, *, *>?,
        private val secondSelector: Function2<*, *, *>?,
        private val thirdSelector: Function2<*, *, *>?,
    ) : RecyclerView.ViewHolder(tornadoTemplate.view) {

        fun bind(block: Any?, item: Any?, spanCount: Int?) {
            // The wrappers are rebuilt on every full bind from the block and item passed in,
            // including the nulls of a recycle.
            val decoration = itemDecoration.toDispatchEntry(block, item)
            val primary = primaryAction.toActionLambda(block, item)
            val secondary = secondaryAction.toActionLambda(block, item)
            val first = firstSelector.toDispatchEntry(block, item)
            val second = secondSelector.toDispatchEntry(block, item)
            val third = thirdSelector.toDispatchEntry(block, item)

            templateBinder.bind(item, tornadoTemplate, decoration, primary, secondary, first, second, third)
        }
    }
}
