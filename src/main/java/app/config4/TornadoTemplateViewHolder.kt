/*
 * Displays one row of content: a template view that replaces the item view's children, with a
 * horizontal grid inside it whose adapter pages through the row's cells. bindItem stores the item
 * and list, gives them to the adapter, and binds the template to the currently selected cell.
 * Selecting another grid child later rebinds the template to that cell through updateTemplate,
 * which builds callbacks from listeners for the item and cell. Child templates get a width from a
 * dimension resource through the nested factory. Grid scroll state is saved and restored as a
 * bundle under one key.
 */
package app.config4

import app.tornado.list.TemplateListAdapter as TemplateAdapter

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.paging.PagedList
import app.coroutines.toActionLambda
import app.coroutines.toDispatchEntry
import app.util.isBag
import com.obnomex.component.layout.domain.core.model.Bag

import binder.TemplateBinder

import app.tornado2.Template as TornadoTemplate
import com.obnomex.tornado.tv.widget.InfiniteScrollHorizontalGridView
import com.obnomex.tornado.visibilitytracker.LeanbackGridListVisibilityTracker

import androidx.core.os.BundleCompat

import app.core2.NotificationItem as ContentBlock

import templates.TemplateFactory2 as TemplateFactory

import app.view3.BaseTemplateView as TemplateHolder


import app.tornado2.Template as BaseTemplate

class TornadoTemplateViewHolder(
    itemView: View,
    private val templateBinder: TemplateBinder<Any?>,
    defaultTemplateFactory: TemplateFactory,
    private val visibilityTracker: LeanbackGridListVisibilityTracker? = null,
    childTemplateFactory: TemplateFactory,
    diffCallback: DiffUtil.ItemCallback<Any>,
) : TemplateHolder() {

    /**
     * The item view passed in. getView returns it, and the nested width factory reads its
     * resources.
     */
    private val rootView = itemView

    /**
     * Grid children are created through WidthAdjustingTemplateFactory, so each gets the item width
     * from resources. Every handler is constructed with this holder.
     */
    private val adapter = TemplateAdapter(
        templateBinder = templateBinder,
        asyncDifferConfig = AsyncDifferConfig.Builder(diffCallback).build(),
        templateFactory = WidthAdjustingTemplateFactory(childTemplateFactory, this),
        itemDecoration = ConfigBlockHandler(this, 0),
        primaryAction = ConfigIndexedBlockHandler(this, 0),
        secondaryAction = ConfigIndexedBlockHandler(this, 1),
        firstSelector = ConfigBlockHandler(this, 1),
        secondSelector = ConfigBlockHandler(this, 2),
        thirdSelector = ConfigBlockHandler(this, 3)
    )

    /**
     * The created template's view becomes the item view's only child, since existing children are
     * removed first. It must be initialized before gridView, whose initializer looks up the grid
     * inside template.view.
     */
    private val template: BaseTemplate = defaultTemplateFactory.createTemplate(itemView as ViewGroup).apply {
        (itemView as ViewGroup).let {
            it.removeAllViews()
            it.addView(view)
        }
    }

    var currentItem: ContentBlock? = null
    var selectionKey: String? = null
    var currentList: PagedList<*>? = null
    /**
     * Starts at INITIAL_INDEX 0, so a first selection of position 0 does not rebind the template;
     * bindItem binds that cell itself.
     */
    var selectedIndex: Int = INITIAL_INDEX

    private val gridView = template.view.findViewById<InfiniteScrollHorizontalGridView>(R.id.templateLegacyGrid).apply {
        setOnChildSelectedListener { _, _, position, _ ->
            // The template is rebound only when the position is new and a cell exists there; the
            // index is recorded even when no cell matches.
            val holder = this@TornadoTemplateViewHolder
            val cell = holder.currentList?.getOrNull(position)
            if (cell != null && holder.selectedIndex != position) {
                holder.updateTemplate(holder.currentItem, cell)
            }
            holder.selectedIndex = position
        }
    }

    override fun getView(): View = rootView

    /**
     * The tracker is released before the base class clears its own state.
     */
    override fun clear() {
        visibilityTracker?.release()
        super.clear()
    }

    /**
     * Builds the click, error, state, retry, cancel and dismiss callbacks from listeners for the
     * same item and cell, then binds the cell to the template with them. A null cell is passed to
     * the binder unchanged.
     */
    fun updateTemplate(item: ContentBlock?, cell: Any?) {
        val template = this.template
        val bindings = listeners
        val userAccountTypes = bindings.clickListener.toDispatchEntry(item, cell)
        val dataPrivacyAlertsListener = bindings.errorListener.toActionLambda(item, cell)
        val webViewStateCallback = bindings.stateListener.toActionLambda(item, cell)
        val asyncWrapperProviderImpl = bindings.retryListener.toDispatchEntry(item, cell)
        val programListItemTemplate_IMLoader =
            bindings.cancelListener.toDispatchEntry(item, cell)
        val androidButtonDelegateCallback_Vibrator =
            bindings.dismissListener.toDispatchEntry(item, cell)
        templateBinder.bind(
            cell,
            template as TornadoTemplate,
            userAccountTypes,
            dataPrivacyAlertsListener,
            webViewStateCallback,
            asyncWrapperProviderImpl,
            programListItemTemplate_IMLoader,
            androidButtonDelegateCallback_Vibrator
        )
    }

    /**
     * The selectedIndex argument is compared with the adapter's spanCount. When they differ, every
     * item is invalidated before spanCount takes the new value, and the new list is submitted
     * after that.
     */
    override fun bindItem(item: Any?, cell: PagedList<*>?, selectedIndex: Int?) {
        with(gridView) {
            val item = item as ContentBlock
            currentItem = item
            currentList = cell
            adapter = this@TornadoTemplateViewHolder.adapter
            this@TornadoTemplateViewHolder.adapter.apply {
                block = item
                // The impression flag is reset on every bind, as the grid holder does.
                hasReportedImpression = false
                if (this.spanCount != selectedIndex) {
                    notifyDataSetChanged()
                    this.spanCount = selectedIndex
                }
                submitList(cell as PagedList<Any>?)
            }
            // A negative selected position is clamped to 0. With a selection of -1 and a non-empty
            // list, the template is bound to the first cell; a null or empty list binds it to
            // null.
            val selectedPosition = Math.max(gridView.selectedPosition, 0)
            val selectedCell = if ((cell != null && !cell.isEmpty()) && (selectedPosition >= 0 && selectedPosition < cell.size))
            {
                cell.get(selectedPosition)
            } else {
                null
            }
            updateTemplate(item, selectedCell)
            // The tracker is removed before it is added, so repeated binds leave one registration.
            visibilityTracker?.let { removeOnScrollListener(it); addOnScrollListener(it) }

            // Tracking is posted so it runs after this bind returns. The analytics extras are
            // passed only when isBag() holds, and null is passed otherwise.
            post {
                val extras = item.analyticsParcelable
                visibilityTracker?.track(item.stableId, if (extras.isBag()) extras as Bag else null, this)
            }
        }
    }

    override fun setTitle(title: String?) {
        // The title is only stored as selectionKey.
        selectionKey = title
    }

    /**
     * state must not be null, because both branches dereference it with !!. From API 34 the typed
     * BundleCompat getter is used, and the untyped getter below that. Any running scroll is
     * stopped before the state is applied.
     */
    override fun restoreState(state: Bundle?) {
        gridView.apply {
            stopScroll()
            restoreHierarchyState(
                if (Build.VERSION.SDK_INT >= 34) BundleCompat.getSparseParcelableArray(state!!, "recyclerViewState", Parcelable::class.java)
                else state!!.getSparseParcelableArray("recyclerViewState")
            )
        }
    }

    /**
     * Captures the grid's hierarchy state in a SparseArray stored under recyclerViewState, the key
     * restoreState reads.
     */
    override fun saveState(): Bundle = Bundle().apply {
        val outState = SparseArray<Parcelable>()
        gridView.saveHierarchyState(outState)
        putSparseParcelableArray("recyclerViewState", outState)
    }

    companion object {
        class WidthAdjustingTemplateFactory(
            val delegate: TemplateFactory,
            val holder: TornadoTemplateViewHolder,
        ) : TemplateFactory by delegate {

            /**
             * Reads horizontal_grid_view_item_width through the holder's resources for every
             * template created, replacing the width in the delegate's layout params. All other
             * factory members go to the delegate.
             */
            override fun createTemplate(parent: ViewGroup): BaseTemplate =
                delegate.createTemplate(parent).apply {
                    view.layoutParams.width = holder.rootView.resources.getDimensionPixelSize(
                        R.dimen.horizontal_grid_view_item_width
                    )
                }
        }

        const val INITIAL_INDEX = 0
    }
}
