/*
 * Drives a TV catalog screen from a LegacyZalraTiaViewModel. It inflates the screen and asks the
 * view model to load either a layout or an entity page. It then renders each emitted view state
 * into a ViewAnimator whose child 0 is the content grid, child 1 a progress bar and child 2 an
 * alert view. A Content state either rebuilds every block adapter inside a new CompositeAdapter,
 * with the placeholder row first, or applies a delta to one block adapter through its position 0.
 * The ViewHolder exists from createView until the view lifecycle's onDestroy, and each render runs
 * as a coroutine in the view lifecycle scope.
 */
package com.obnomex.feature.catalog.presentation.tv

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ViewAnimator
import androidx.annotation.StyleRes
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import com.obnomex.component.bundle.inject.TopBarServiceIconType
import com.obnomex.component.layout.domain.core.model.Branding
import com.obnomex.component.layout.data.core.model.ColorScheme
import com.obnomex.component.layout.domain.core.model.LayoutTheme
import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.InitialStateDelta as FullRefresh
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.EmptyState as IdleViewState
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.component.navigation.domain.LayoutData
import com.obnomex.feature.catalog.R
import app.tornado.list.BlockAdapter as BlockAdapterFactory
import app.tornado.list.SparseArrayHolder as BlockViewPool
import app.tornado.list.ItemUpdatePayload
import app.tornado.list.BookmarkPayload
import app.tornado.list.BlockSelectorChangedPayload
import app.tornado.list.RecyclerViewStateHolder
import com.obnomex.tornado.drawable.IconsHelper
import app.service.icon.IconsProvider
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.tornado.tv.widget.AlertView
import com.obnomex.tornado.tv.widget.CustomFocusVerticalGridView
import com.obnomex.tornado.tv.widget.TornadoTopBar
import app.grid2.CompositeAdapter
import app.layout.legacy.AlertModel
import app.layout.legacy.LayoutDisplayMode as DisplayMode
import app.layout.legacy.DisplayModeProvider as DisplayModeState
import app.layout.legacy.FlagProvider
import app.layout.legacy.VisibilityListener as NavigationVisibilityHandler
import androidx.lifecycle.Observer
import grid.GridAdapterBinder
import app.tornado2.toIconRef
import content.metadata.Layout
import app.navigation3.NavigationGuard as NavigationRequestInterceptor
import app.time.Infinite as AutoRefresh
import app.theme.darkSchemeColor as resolveDarkLayoutTheme
import app.theme.systemSchemeColor as resolveDefaultLayoutTheme
import app.theme.lightSchemeColor as resolveLightLayoutTheme
import tvlayout.OnListChildSelectedListener
import app.tv.entity.AlertBinder
import kotlinx.coroutines.launch
import toothpick.Scope
import toothpick.ktp.delegate.inject
import kotlin.properties.Delegates

/**
 * Context and view lifecycle owner arrive as lambdas, so they are read when createView and the
 * observers run. The three nullable handlers are optional hooks; when one is null, its call is
 * skipped.
 */
class ZalraTiaDelegate(
    val scope: Scope,
    val request: Request,
    val config: Config,
    val viewModel: LegacyZalraTiaViewModel,
    val savedStateRegistryOwner: SavedStateRegistryOwner,
    val requireContext: () -> Context,
    val viewLifecycleOwnerProvider: () -> LifecycleOwner,
    val onBackPressed: () -> Unit,
    val navigationVisibilityHandler: NavigationVisibilityHandler?,
    val navigationRequestInterceptor: NavigationRequestInterceptor?,
    val onListChildSelectedListener: OnListChildSelectedListener?,
) : FlagProvider {

    /**
     * createView maps each case to a loader: Data goes to loadLayout, and Entity goes to
     * loadZalraTia with query passed as the title.
     */
    sealed class Request {
        data class Data(val sectionCode: String, val layoutData: LayoutData) : Request()

        data class Entity(
            val sectionCode: String,
            val entityType: String,
            val entityId: String,
            val query: String? = null,
        ) : Request()
    }

    /**
     * showTopBar and showNavigationMenu apply in the DEFAULT display mode. autoRefresh picks
     * AutoRefresh over a null strategy. nextFocusUpId is set on the grid and on every alert view,
     * including re-inflated ones. shouldRequestFocus lets a content render focus the grid.
     */
    data class Config(
        val showTopBar: Boolean,
        val showNavigationMenu: Boolean,
        val autoRefresh: Boolean,
        val nextFocusUpId: Int,
        val shouldRequestFocus: Boolean,
    )

    companion object {
        private const val RECYCLER_VIEW_SAVED_STATE_KEY: String = "RECYCLER_VIEW_SAVED_STATE_KEY"
        private const val LAYOUT_SAVED_STATE_KEY: String = "LAYOUT_SAVED_STATE_KEY"
    }

    private val blockAdapterFactory by inject<BlockAdapterFactory>()
    /**
     * Qualified by TopBarServiceIconType; used only when resolving the branding icon for the top
     * bar.
     */
    private val topBarServiceIconType by inject<ServiceIconType>(TopBarServiceIconType::class)
    private val iconsHelper by inject<IconsHelper>()
    private val iconsProvider by inject<IconsProvider>()
    /**
     * Refilled on every full refresh with a map from block id to the block's position in the list.
     */
    private val pagedBlockIndexProvider by inject<PagedBlockIndexProvider>()

    /**
     * Set to true one second after a render reaches the content branch; nothing in this class sets
     * it back to false.
     */
    var hasLoaded = false

    /**
     * Set in createView and cleared when the view lifecycle is destroyed; the view-state observer
     * skips states while it is null.
     */
    var viewHolder: ViewHolder? = null

    /**
     * Holds the last style applied by applyTheme. createView wraps the context with it, so a
     * recreated view starts in that theme, and applyTheme re-inflates views only when the resolved
     * style differs.
     */
    var currentTheme = 0

    /**
     * Bound to the grid in createView and handed to every block adapter, so they share one
     * saved-state entry under RECYCLER_VIEW_SAVED_STATE_KEY.
     */
    val recyclerViewStateSaver: RecyclerViewStateHolder =
        RecyclerViewStateHolder(savedStateRegistryOwner, RECYCLER_VIEW_SAVED_STATE_KEY)

    /**
     * AndroidX's SavedStateRegistry rejects a second provider under the same key, so only one
     * delegate can be created per owner.
     */
    init {
        savedStateRegistryOwner.lifecycle.addObserver(
            ZalraTiaLifecycleObserver(delegate = this)
        )
        // The provider always returns an empty Bundle.
        savedStateRegistryOwner.savedStateRegistry.registerSavedStateProvider(
            LAYOUT_SAVED_STATE_KEY
        ) {
            Bundle()
        }
    }

    /**
     * Reports true only while the grid holds focus, and false when there is no view holder.
     */
    override fun isEnabled(): Boolean {
        return viewHolder?.gridView?.hasFocus() == true
    }

    /**
     * Order matters: inflate with the current theme, configure the grid, publish the holder,
     * register the destroy hook, start observing states, and only then decide whether to load.
     * States that arrive before viewHolder is set are dropped.
     */
    fun createView(parent: ViewGroup): View {
        val context: Context = requireContext()
        val inflater =
            LayoutInflater.from(ContextThemeWrapper(context, currentTheme))

        return inflater.inflate(R.layout.fragment_layout, parent, false).also { view ->
            val holder = ViewHolder(view).also {
                with(it.gridView) {
                    setHasFixedSize(true)
                    setOnChildViewHolderSelectedListener(
                        ListSelectedListener(),
                    )
                    recyclerViewStateSaver.bind(this, viewLifecycleOwnerProvider())
                    nextFocusUpId = config.nextFocusUpId
                }
                it.topBar.visibility = if (config.showTopBar) View.VISIBLE else View.GONE
                it.alertView.nextFocusUpId = config.nextFocusUpId
            }
            viewHolder = holder

            // Clearing the holder on destroy keeps later states from touching detached views.
            viewLifecycleOwnerProvider().lifecycle
                .addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        viewHolder = null
                    }
                })

            // renderState suspends while resolving icons, so each state is launched in the view
            // lifecycle scope with the holder captured when the state arrived.
            viewModel.viewStateStream.observe(
                viewLifecycleOwnerProvider(),
                Observer { viewState: LegacyZalraTiaViewModel.ViewState ->
                    val currentHolder = viewHolder ?: return@Observer
                    viewLifecycleOwnerProvider().lifecycleScope.launch {
                        renderState(currentHolder, viewState)
                    }
                },
            )

            // A layout that stood for another screen opened it in its place (the loading state stays): back from that
            // screen goes on past this one; shown again after that (its entry chosen again), it loads (and opens) it again.
            if (viewModel.redirected) {
                // The flag is reset before the back press is posted, so the next createView for
                // this view model loads instead of leaving again.
                viewModel.redirected = false
                // Posted so that the back navigation runs after createView has returned its view.
                view.post { onBackPressed() }
            } else if (viewModel.layoutInfo == null || viewModel.viewState is LegacyZalraTiaViewModel.ViewState.Loading) {
                when (request) {
                    is Request.Data -> {
                        viewModel.loadLayout(
                            sectionCode = request.sectionCode,
                            layoutData = request.layoutData,
                            isOverlay = false,
                            depth = 2,
                            refreshStrategy = if (config.autoRefresh) AutoRefresh else null,
                        )
                    }

                    is Request.Entity -> {
                        viewModel.loadZalraTia(
                            sectionCode = request.sectionCode,
                            entityType = request.entityType,
                            entityId = request.entityId,
                            depth = 2,
                            refreshStrategy = if (config.autoRefresh) AutoRefresh else null,
                            title = request.query,
                        )
                    }
                }
            }

            // getContentIfNotHandled gives each event out once, so an event closes this screen a
            // single time even if it is observed again.
            viewModel.overlayEvents.observe(viewLifecycleOwnerProvider()) { event ->
                event.getContentIfNotHandled()?.let { onBackPressed() }
            }
        }
    }

    /**
     * The display mode is applied first for any state that carries one. Idle, Loading, Empty and
     * Error then return early. Content falls through to show child 0, take focus, relayout and
     * schedule hasLoaded.
     */
    suspend fun renderState(holder: ViewHolder, state: LegacyZalraTiaViewModel.ViewState) {
        if (state is DisplayModeState) {
            when (state.displayMode) {
                DisplayMode.DEFAULT -> {
                    holder.topBar.visibility = if (config.showTopBar) View.VISIBLE else View.GONE
                    holder.placeholderAdapter.visible = false
                    navigationVisibilityHandler?.onVisibilityChanged(config.showNavigationMenu)
                }

                // FULLSCREEN hides the top bar and the navigation, and shows the placeholder row
                // that heads the composite adapter; DEFAULT reverses all three according to
                // config.
                DisplayMode.FULLSCREEN -> {
                    holder.topBar.visibility = View.GONE
                    holder.placeholderAdapter.visible = true
                    navigationVisibilityHandler?.onVisibilityChanged(false)
                }
            }
        }

        when (state) {
            // The idle state leaves the current child, focus and adapters untouched.
            IdleViewState -> return

            is LegacyZalraTiaViewModel.ViewState.Loading -> {
                // Loading detaches the composite from the grid and drops every block adapter.
                // Setting blockAdapters to null forces the next Content state into a full refresh.
                if (holder.contentSwitcher.displayedChild != 1) {
                    holder.contentSwitcher.displayedChild = 1
                }
                holder.progressBar.requestFocus()
                val gridAdapterBinder = holder.gridAdapterBinder
                if (gridAdapterBinder.concatAdapter != null) {
                    gridAdapterBinder.concatAdapter = null
                    gridAdapterBinder.gridView.adapter = null
                }
                holder.blockAdapters?.forEach {
                    holder.concatAdapter?.removeAdapter(it)
                }
                holder.blockAdapters = null
                return
            }

            is LegacyZalraTiaViewModel.ViewState.Empty -> {
                // Only the empty state applies the layout's theme before the alert; an error keeps
                // the current theme.
                applyTheme(holder, state.layout)
                showAlert(holder, state.alertModel)
                val root = holder.view
                // Posted so the relayout runs after the switcher has changed child.
                root.post { root.requestLayout() }
                return
            }

            is LegacyZalraTiaViewModel.ViewState.Error -> {
                showAlert(holder, state.alertModel)
                val root = holder.view
                root.post { root.requestLayout() }
                return
            }

            is LegacyZalraTiaViewModel.ViewState.Content -> {
                // Without block adapters, partial updates cannot be applied
                val update = if (holder.blockAdapters == null) FullRefresh else state.stateDelta
                when (update) {
                    FullRefresh -> {
                        // Example: blocks with ids a, b and c leave blockIndexes as {a: 0, b: 1,
                        // c: 2}. Clearing first keeps ids from a previous layout from lingering.
                        // Both the provider's monitor and its lock are held while the map is
                        // rewritten.
                        applyTheme(holder, state.layout)
                        val blocks = state.pagedBlocks
                        val backgroundColor = state.layout.metadata.theme.backgroundColor
                        // One pool is shared by all block adapters built in this refresh.
                        val viewPool = BlockViewPool()
                        val indexProvider = pagedBlockIndexProvider
                        synchronized(indexProvider) {
                            synchronized(indexProvider.lock) {
                                indexProvider.clear()
                                blocks.forEachIndexed { index, pagedBlock ->
                                    indexProvider.blockIndexes[pagedBlock.block.id] = index
                                }
                            }
                        }
                        // One adapter per block, in block order, so an adapter's list index equals
                        // the blockIndex that later deltas use.
                        val adapters = blocks.map { pagedBlock ->
                            blockAdapterFactory.createViewHolder(
                                pagedBlock,
                                backgroundColor,
                                holder.gridView,
                                viewPool,
                                recyclerViewStateSaver,
                                viewModel::onBlockActionClickListener,
                                viewModel::openPagedBlockLayout,
                                viewModel::onBlockItemPrimaryActionClickListener,
                                viewModel::onItemAction,
                                viewModel::onItemIconActionClick,
                                viewModel::openContextualItemAction,
                                viewModel::onBlockItemLongClickListener,
                                viewModel::onItemClick,
                                viewModel::onBlockSelectorClick,
                                viewModel::openPagedBlockLayout,
                            )
                        }
                        // The placeholder is taken out of the previous composite because the same
                        // instance heads the new one.
                        holder.concatAdapter?.removeAdapter(holder.placeholderAdapter)
                        val concatAdapter = CompositeAdapter(holder.placeholderAdapter, *adapters.toTypedArray())
                        holder.concatAdapter = concatAdapter
                        val gridAdapterBinder = holder.gridAdapterBinder
                        // The grid's adapter is replaced only when the binder holds a different
                        // composite.
                        if (concatAdapter != gridAdapterBinder.concatAdapter) {
                            gridAdapterBinder.concatAdapter = concatAdapter
                            gridAdapterBinder.gridView.adapter = concatAdapter
                        }
                        holder.blockAdapters = adapters
                    }

                    is LegacyZalraTiaViewModel.StateDelta.PagedBlockUpdate -> {
                        // Partial updates reach a block through its adapter's position 0. The
                        // payload carries the changed block and its selector index so the row can
                        // update in place rather than rebind. An index with no adapter is ignored.
                        val blockAdapter = viewHolder?.blockAdapters?.getOrNull(update.blockIndex)
                        if (blockAdapter != null) {
                            val pagedBlock = update.pagedBlock
                            blockAdapter.notifyItemChanged(0, BlockSelectorChangedPayload(pagedBlock, pagedBlock.selectorIndex))
                        }
                    }

                    is LegacyZalraTiaViewModel.StateDelta.BookmarkUpdate -> {
                        // The payload names the item within the block and the bookmark action
                        // within that item. getOrNull ignores a block index that has no adapter.
                        viewHolder?.blockAdapters?.getOrNull(update.blockIndex)?.notifyItemChanged(
                            0,
                            ItemUpdatePayload(update.itemIndex, BookmarkPayload(update.actionIndex, update.state)),
                        )
                    }

                    is LegacyZalraTiaViewModel.StateDelta.DownloadUpdate -> Unit

                    is LegacyZalraTiaViewModel.StateDelta.BlockRemoval -> {
                        // Example: adapters [A, B, C] with blockIndex 1 become [A, C], and B is
                        // detached and removed from the composite. Later blocks shift down by one
                        // index. A negative or too-large index changes nothing.
                        holder.blockAdapters?.let { adapters ->
                            val index = update.blockIndex
                            if (index >= 0 && index < adapters.size) {
                                val removedAdapter = adapters[index]
                                holder.blockAdapters = adapters.mapNotNull { blockAdapter ->
                                    blockAdapter.takeUnless { it === removedAdapter }
                                }
                                removedAdapter.onDetachedFromRecyclerView(holder.gridView)
                                holder.concatAdapter?.removeAdapter(removedAdapter)
                            }
                        }
                    }
                }
            }
        }

        // Only content states reach this point; they switch to child 0, the grid.
        if (holder.contentSwitcher.displayedChild != 0) {
            holder.contentSwitcher.displayedChild = 0
        }
        val gridView = holder.gridView
        // Focus is taken only when nothing inside the grid has it already, so a user's position is
        // not reset on updates.
        if (gridView.findFocus() == null && config.shouldRequestFocus) {
            gridView.requestFocus()
        }
        val root = holder.view
        root.post { root.requestLayout() }
        holder.view.postDelayed({ hasLoaded = true }, 1000L)
    }

    /**
     * Binds the branding first, then paints the logo background. A null background color clears
     * the background. The style comes from the color scheme, and a null scheme uses the system
     * variant.
     */
    suspend fun applyTheme(
        holder: ViewHolder,
        layout: Layout,
    ) {
        bindBrandingIcon(holder, layout.metadata.branding)
        val theme: LayoutTheme = layout.metadata.theme
        val background = holder.logo
        val backgroundColor = theme.backgroundColor
        if (backgroundColor == null) {
            background.background = null
        } else {
            background.setBackgroundColor(backgroundColor)
        }
        val context = holder.view.context
        val theming = context.theme
        @StyleRes val themeResId = when (theme.colorScheme) {
            ColorScheme.LIGHT -> theming.resolveLightLayoutTheme()
            ColorScheme.DARK -> theming.resolveDarkLayoutTheme()
            null -> theming.resolveDefaultLayoutTheme()
        }
        // Children 1 and 2 are replaced at the same indexes, because renderState and showAlert
        // pick the visible child by index.
        if (currentTheme != themeResId) {
            currentTheme = themeResId

            // Loading and error views are re-inflated so they pick up the new theme
            context.setTheme(themeResId)
            val inflater: LayoutInflater = LayoutInflater.from(holder.view.context)

            holder.progressBar = inflater.inflate(
                R.layout.view_loading, holder.contentSwitcher, false
            ) as ProgressBar

            // getChildAt returns null for a missing index, so the old view is removed only when
            // present and the switcher keeps one view per slot.
            if (holder.contentSwitcher.getChildAt(1) != null) {
                holder.contentSwitcher.removeViewAt(1)
            }
            holder.contentSwitcher.addView(holder.progressBar, 1)

            holder.alertView = (
                    inflater.inflate(
                        R.layout.fragment_loading_error,
                        holder.contentSwitcher,
                        false
                    ) as AlertView).apply {
                        // The freshly inflated alert needs nextFocusUpId again, because the one
                        // set in createView belonged to the discarded view.
                        nextFocusUpId = config.nextFocusUpId
                    }
            if (holder.contentSwitcher.getChildAt(2) != null) {
                holder.contentSwitcher.removeViewAt(2)
            }
            holder.contentSwitcher.addView(holder.alertView, 2);
        }
    }

    /**
     * With no branding icon, the top bar gets a null image together with the branding title;
     * otherwise the icon is resolved with the top bar's context and the injected icon type.
     */
    suspend fun bindBrandingIcon(
        holder: ViewHolder,
        branding: Branding,
    ) {
        val icon = branding.icon

        val imgLogo: Drawable? = if (icon == null) {
            null
        } else {
            iconsHelper.resolveIcon(
                context = holder.topBar.context,
                iconRef = icon.toIconRef(),
                serviceIconType = topBarServiceIconType,
            ) as Drawable?
        }

        holder.topBar.setIconAndTitle(
            imageSrc = imgLogo,
            textValue = branding.title,
        )
    }

    /**
     * Switches to child 2 even for a null alert. Binding and focus happen only when an alert is
     * given, so a null alert shows whatever the alert view last held.
     */
    fun showAlert(holder: ViewHolder, alert: AlertModel?) {
        if (holder.contentSwitcher.displayedChild != 2) {
            holder.contentSwitcher.displayedChild = 2
        }
        alert?.let {
            AlertBinder.bindAlert(holder.alertView, it, iconsHelper, iconsProvider)
            holder.alertView.requestFocus()
        }
    }

    /**
     * Forwards grid selection to the optional listener with the parent, child and position; the
     * subposition is not passed on.
     */
    private inner class ListSelectedListener : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            onListChildSelectedListener?.onChildSelected(parent, child, position)
        }
    }

    /**
     * Has zero items, or one item while visible is true. A change of visible notifies a full data
     * change, and an unchanged value notifies nothing. Binding does nothing, because the row only
     * takes space at the head of the composite.
     */
    class PlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var visible by Delegates.observable(false) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return if (visible) 1 else 0
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return TvEntityViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_placeholder,
                    parent,
                    false,
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        }
    }

    /**
     * Finds the screen's views once. progressBar and alertView are replaceable because applyTheme
     * swaps them, and concatAdapter and blockAdapters are maintained by renderState.
     */
    class ViewHolder(
        val view: View
    ) {
        var concatAdapter: CompositeAdapter? = null
        val topBar: TornadoTopBar = view.findViewById(R.id.top_bar)

        val logo: ImageView = view.findViewById(R.id.logo)

        val gridView: CustomFocusVerticalGridView = view.findViewById(R.id.tv_grid)

        val gridAdapterBinder = GridAdapterBinder(gridView)

        val contentSwitcher: ViewAnimator = view.findViewById(R.id.content_switcher)

        var progressBar: ProgressBar = view.findViewById(R.id.progress_bar)

        var alertView: AlertView = view.findViewById(R.id.alert_view)

        val placeholderAdapter = PlaceholderAdapter()

        /**
         * Null means no content is bound, which makes the next Content state a full refresh rather
         * than a delta.
         */
        var blockAdapters: List<RecyclerView.Adapter<RecyclerView.ViewHolder>>? = null

    }
}
