/*
 * Holds the views of one grid block: a title, an optional selector row, a background image and a
 * horizontal grid of templated items. The constructor finds the views, builds the selector from
 * the optional binding and registers a measure listener on the container layout. bind stores the
 * block and its paged items, and resets the scroll when the block's stable id changes. Once an
 * adapter exists, bind also pushes the data into it and starts visibility tracking. saveState and
 * restoreState carry the grid's hierarchy state under one bundle key.
 */
package app.config4

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.paging.PagedList
import app.util.isBag
import com.obnomex.component.layout.domain.core.model.Bag
import app.core2.NotificationItem
import app.selector.SelectorBinding
import app.tornado.list.TemplateListAdapter
import androidx.core.os.BundleCompat
import app.view.draw.ImageBinder
import app.view3.BaseTemplateView
import binder.TemplateBinder
import com.obnomex.tornado.visibilitytracker.LeanbackGridListVisibilityTracker
import com.obnomex.tornado.widget.PreMeasureLayout
import selectorview.SelectorView
import templates.TemplateFactory2

class TemplateGridViewHolder(
    view: View,
    templateFactory: TemplateFactory2,
    selectorBinding: SelectorBinding?,
    templateBinder: TemplateBinder<Any?>,
    diffUtilItemCallback: DiffUtil.ItemCallback<Any>,
    contentHorizontalMargin: Int = view.resources.getDimensionPixelSize(R.dimen.templateBaseContentHorizontalMargin),
    itemSpacing: Int = view.resources.getDimensionPixelSize(R.dimen.templateBaseGridItemSpacing),
    singleColumn: Boolean = false,
    @JvmField val visibilityTracker: LeanbackGridListVisibilityTracker? = null
) : BaseTemplateView() {

    companion object {
        private const val KEY_GRID_STATE = "recyclerViewState"
        const val DEFAULT_FLAGS = 0
    }

    @JvmField
    val rootView: View = view

    @JvmField
    val selectorContainer: FrameLayout = view.findViewById(R.id.tab_container)
    /**
     * Created only when a selector binding is given; inserted at index 0, so it sits before any
     * children already in the container.
     */
    @JvmField
    val selectorView: SelectorView? = selectorBinding?.createView(selectorContainer)?.also { selector ->
        selectorContainer.addView(selector.getView(), 0)
    }
    @JvmField
    val titleView: TextView = view.findViewById(R.id.message)
    @JvmField
    val gridView: HorizontalGridView = view.findViewById(R.id.recycler_view)
    @JvmField
    val imageView: ImageView = view.findViewById(R.id.bg_image)
    @JvmField
    val listAdapter: AsyncDifferConfig<Any> = AsyncDifferConfig.Builder(diffUtilItemCallback).build()

    @JvmField
    var item: NotificationItem? = null
    @JvmField
    var bindingData: PagedList<*>? = null
    @JvmField
    var itemId: String? = null
    // Assigned by the measure listener once the grid has been measured
    @JvmField
    var adapter: TemplateListAdapter? = null
    @JvmField
    var label: String?  = null
    @JvmField
    var pageIndex: Int = 0

    init {
        if (singleColumn) {
            titleView.gravity = Gravity.CENTER_HORIZONTAL
        }
        val preMeasureLayout: PreMeasureLayout = view.findViewById(R.id.container)
        val measureListener = TemplateGridItem(this, templateFactory, contentHorizontalMargin, templateBinder, singleColumn, itemSpacing)
        val listeners = preMeasureLayout.items
        // The listener is added only when the list holds no equal one, so an equal listener is not
        // registered twice.
        if (!listeners.contains(measureListener)) {
            listeners.add(measureListener)
        }
    }

    override fun setItems(templates: ArrayList<*>?) {
        // A null or empty list hides the whole selector container; the cast assumes the list holds
        // strings.
        selectorContainer.isVisible = !templates.isNullOrEmpty()
        selectorView?.setSelectors(templates as List<String>?)
    }

    /**
     * Passes null, clearing the click listener, when either the listener or the current item is
     * null. The item is captured now, so a later bind does not change what the action receives
     * until this is called again.
     */
    override fun setSubmitListener(listener: Function2<*, *, *>?) {
        selectorView?.setOnSelectorClickListener(
            listener?.takeIf { item != null }?.let { action ->
                // The action gets the item and the clicked selector's index; the click counts as handled.
                val current = item!!
                { index: Int -> (action as (Any?, Any?) -> Any?).invoke(current, index); true }
            }
        )
    }

    override fun setSelectorIndex(index: Int) {
        selectorView?.setSelectedIndex(index)
    }

    override fun setBlockBackgroundColor(color: Int?) {
        if (color != null) {
            rootView.setBackgroundColor(color)
        } else {
            // Null removes the background drawable rather than painting a colour.
            rootView.background = null
        }
    }

    override fun setTitle(title: String?) {
        label = title
    }

    override fun showMessage(title: String?, message: String?) {
        // The message wins unless blank: message " " with title "News" shows "News", and both
        // blank hides the view.
        titleView.isVisible = !(message.isNullOrBlank() && title.isNullOrBlank())
        titleView.text = message?.takeUnless { it.isBlank() } ?: title
    }

    override fun saveState(): Bundle {
        val state = Bundle()
        val sparseArray = SparseArray<Parcelable>()
        gridView.saveHierarchyState(sparseArray)
        state.putSparseParcelableArray(KEY_GRID_STATE, sparseArray)
        return state
    }

    override fun restoreState(savedState: Bundle?) {
        // Stopping a running scroll first keeps it from moving the grid after the saved state is
        // applied.
        gridView.stopScroll()
        // A null bundle makes the !! throw; API 34 and later read with an explicit element type
        // through BundleCompat.
        val sparseArray: SparseArray<Parcelable>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            BundleCompat.getSparseParcelableArray(savedState!!, KEY_GRID_STATE, Parcelable::class.java)
        } else {
            savedState!!.getSparseParcelableArray(KEY_GRID_STATE)
        }
        gridView.restoreHierarchyState(sparseArray)
    }

    override fun getView(): View = rootView

    override fun clear() {
        visibilityTracker?.release()
        super.clear()
    }

    override fun hideKeyboard() {
        // Only hands the background image view to ImageBinder.load with null arguments; the soft
        // keyboard is not touched.
        ImageBinder.load(imageView, null, null)
    }

    override fun bindItem(item: Any?, items: PagedList<*>?, spansCount: Int?) {
        bind(item as NotificationItem?, items, spansCount)
    }

    fun bind(
        notificationItem: NotificationItem?,
        items: PagedList<*>?,
        spansCount: Int?
    ) {
        val id = notificationItem?.stableId
        // A null id never resets the scroll: going from id "a" to "b" jumps to the first item,
        // while rebinding "a" keeps the position.
        if (id != null && id != itemId) {
            gridView.stopScroll()
            gridView.scrollToPosition(0)
        }
        itemId = id
        item = notificationItem
        this.bindingData = items
        // Until an adapter is assigned, bind only records the item and the data; nothing reaches
        // the grid.
        val adapterInstance = adapter ?: return
        adapterInstance.block = notificationItem
        adapterInstance.hasReportedImpression = false
        // A change, such as a stored 2 and a new 3, triggers a full refresh before the new count
        // is stored; equal counts skip it.
        if (adapterInstance.spanCount != spansCount) {
            adapterInstance.notifyDataSetChanged()
            adapterInstance.spanCount = spansCount
        }
        // Removing before adding keeps a single registration of the tracker across repeated binds.
        visibilityTracker?.let { gridView.removeOnScrollListener(it); gridView.addOnScrollListener(it) }
        adapterInstance.submitList(items as PagedList<Any>?)
        // Posted so the grid is laid out: the block's items are tracked on it from then on.
        gridView.post {
            val extras = notificationItem?.analyticsParcelable
            // The extras go to the tracker only when they are a Bag; anything else becomes null.
            visibilityTracker?.track(id, if (extras.isBag()) extras as Bag else null, gridView)
        }
    }

    override fun getImageView(): ImageView = imageView
}
