package app.config4

import adapter.TemplateAdapter

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil

import binder.TemplateBinder

import com.obnomex.tornado.template.TornadoTemplate
import com.obnomex.tornado.tv.widget.InfiniteScrollHorizontalGridView
import com.obnomex.tornado.visibilitytracker.LeanbackGridListVisibilityTracker

import androidx.core.os.BundleCompat

import content.ContentBlock

import disposal.HolderDisposal

import templates.TemplateFactory2 as TemplateFactory

import holder.TemplateHolder

import listener.ListenerBinding

import paging.PageSnapshot

import app.dispatch2.DispatchTask

import app.tornado2.Template as BaseTemplate

/**
 * Binds one content block to a horizontal grid, and rebinds the header template whenever the grid
 * selection moves.
 */
class TornadoTemplateViewHolder(
    itemView: View,
    private val templateBinder: TemplateBinder<Any?>,
    defaultTemplateFactory: TemplateFactory,
    private val visibilityTracker: LeanbackGridListVisibilityTracker? = null,
    childTemplateFactory: TemplateFactory,
    diffCallback: DiffUtil.ItemCallback<Any>,
) : TemplateHolder() {

    private val rootView = itemView

    private val adapter = TemplateAdapter(
        templateBinder = templateBinder,
        listDiffer = AsyncDifferConfig.Builder(diffCallback).build(),
        defaultViewTemplateFactory = WidthAdjustingTemplateFactory(childTemplateFactory, this),
        onItemFocusedListener = ConfigBlockHandler(this, 0),
        onItemClickListener = UserAccountUrlProvider(this, 0),
        onItemLongClickListener = UserAccountUrlProvider(this, 1),
        onLoadSubBlocksListener = ConfigBlockHandler(this, 1),
        onNestedFocusChangedListener = ConfigBlockHandler(this, 2),
        logHandler = ConfigBlockHandler(this, 3)
    )

    /**
     * The view from the default factory replaces every existing child of the item view.
     */
    private val template: BaseTemplate = defaultTemplateFactory.createTemplate(itemView as ViewGroup).apply {
        (itemView as ViewGroup).let {
            it.removeAllViews()
            it.addView(view)
        }
    }

    var currentItem: ContentBlock? = null
    var selectionKey: String? = null
    var currentList: PageSnapshot? = null
    var selectedIndex: Int = INITIAL_INDEX

    /**
     * Kind 0 of the dispatcher routes child selection changes to this holder.
     */
    private val gridView = template.view.findViewById<InfiniteScrollHorizontalGridView>(R.id.templateLegacyGrid).apply {
        setOnChildSelectedListener(TaskDispatcher(this@TornadoTemplateViewHolder, 0))
    }

    override val view: View
        get() = rootView

    override fun clear() {
        visibilityTracker?.release()
        HolderDisposal.dispose(this)
    }

    fun updateTemplate(item: ContentBlock?, cell: Any?) {
        val template = this.template
        // Each listener is bound to both the block and the selected cell before being handed to
        // the binder.
        val bindings = listeners
        val userAccountTypes = ListenerBinding.bindClickListener(bindings.itemClickListener, item, cell)
        val dataPrivacyAlertsListener = ListenerBinding.bindActionListener(bindings.primaryActionListener, item, cell)
        val webViewStateCallback = ListenerBinding.bindActionListener(bindings.secondaryActionListener, item, cell)
        val asyncWrapperProviderImpl = ListenerBinding.bindClickListener(bindings.iconClickListener, item, cell)
        val programListItemTemplate_IMLoader =
            ListenerBinding.bindClickListener(bindings.longClickListener, item, cell)
        val androidButtonDelegateCallback_Vibrator =
            ListenerBinding.bindClickListener(bindings.focusListener, item, cell)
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

    override fun bindItem(item: Any?, cell: PageSnapshot?, selectedIndex: Int?) {
        with(gridView) {
            val item = item as ContentBlock
            currentItem = item
            currentList = cell
            adapter = this@TornadoTemplateViewHolder.adapter
            this@TornadoTemplateViewHolder.adapter.apply {
                dashboardContextProvider = item
                hasStableIds = false
                // A full refresh runs only when the selected index changes, and it runs before the
                // new list is submitted.
                if (this.selectedIndex != selectedIndex) {
                    notifyDataSetChanged()
                    this.selectedIndex = selectedIndex
                }
                submitList(cell)
            }
            // A negative position falls back to the first cell. An empty, missing or too-short
            // list gives a null cell.
            val selectedPosition = Math.max(gridView.selectedPosition, 0)
            val selectedCell = if ((cell != null && !cell.isEmpty()) && (selectedPosition >= 0 && selectedPosition < cell.size))
            {
                cell.items.get(selectedPosition)
            } else {
                null
            }
            updateTemplate(item, selectedCell)
            visibilityTracker?.let { h0(it) }

            // Posted so it runs later on the grid's message queue, not during binding.
            post(DispatchTask(11, item, this@TornadoTemplateViewHolder))
        }
    }

    override fun setTitle(title: String?) {
        selectionKey = title
    }

    override fun restoreState(state: Bundle) {
        gridView.apply {
            w0()
            // From API 34 the typed getter is used, and older releases use the untyped one.
            restoreHierarchyState(
                if (Build.VERSION.SDK_INT >= 34) BundleCompat.getSparseParcelableArray(state, "recyclerViewState", Parcelable::class.java)
                else state.getSparseParcelableArray("recyclerViewState")
            )
        }
    }

    override fun saveState(): Bundle = Bundle().apply {
        val outState = SparseArray<Parcelable>()
        gridView.saveHierarchyState(outState)
        // The key must match the one read in restoreState.
        putSparseParcelableArray("recyclerViewState", outState)
    }

    companion object {
        /**
         * Wraps a factory so every created item gets the fixed grid item width.
         */
        class WidthAdjustingTemplateFactory(
            val delegate: TemplateFactory,
            val holder: TornadoTemplateViewHolder,
        ) : TemplateFactory by delegate {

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
