/*
 * Loads a layout, either from a cache handle or by entity type and id, and turns clicks on its
 * blocks and items into state changes and navigation requests. Public methods push ClickEvents
 * into viewEvents or ChangeEvents into layoutEvents, and LegacyZalraTiaReducer folds the merged
 * stream into ViewState, exposed as LiveData. Navigation goes out through navigationLiveData, and
 * overlay closing goes out through overlayEvents. Most methods read the current state through
 * viewState, so their results depend on what the reducer last produced. Derived layouts, such as a
 * one-block overlay or a paginated grid, are cached through layoutCacheConsumer and opened with a
 * forged cache handle.
 */
package com.obnomex.component.layout.presentation

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.layout5.HandleBackgroundActionsUseCase
import app.layout6.toRequest
import com.obnomex.feature.bookmark.domain.UpdateBookmarkUseCase as BookmarkUseCase
import com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
import layoutcache.LayoutCacheSupplier
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.Branding
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.LayoutTheme
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.children as contentActions
import com.obnomex.component.layout.domain.core.model.entries as iconActions
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.layout.domain.refresh.usecase.CheckAutoRefreshUseCase
import com.obnomex.component.layout.domain.refresh.usecase.GetLayoutAutoRefreshStrategyUseCase
import com.obnomex.component.layout.domain.usecase.GetBlockUseCase
import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
import com.obnomex.component.layout.domain.usecase.HandleLayoutFlashMessagesUseCase
import com.obnomex.component.layout.domain.usecase.HandleLayoutRedirectionActionUseCase
import com.obnomex.component.layout.presentation.configuration.LayoutConfig
import com.obnomex.component.navigation.domain.ContextualItemActionDestination
import com.obnomex.component.navigation.domain.LayoutData
import com.obnomex.component.navigation.domain.LayoutDestination
import com.obnomex.component.navigation.domain.LayoutOverlayDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.component.viewtracker.PresentedItemsAggregator
import com.obnomex.feature.offline.domain.DownloadManager.Status
import com.obnomex.feature.offline.domain.usecase.IsDownloadToGoEnabledUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import download.DownloadEntity
import download.NotDownloaded
import event.Event
import app.tornado2.toIconRef
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import content.metadata.Layout
import app.layout.legacy.AlertModel
import app.layout.legacy.LayoutInfo
import layoutstate.LayoutViewState
import livedata.toLiveData
import navigation.filterPrimaryNavigation
import offlineusecase.GetOfflineMediaTitleUseCase
import layout.paged.PagedBlock
import app.aldadex.BasePagedListFactory
import app.aldadex.AldaDexFactory
import app.analytics.presented.PresentedItemsAggregatorConsumer
import app.analytics.presented.ActionCallback as PresentedItemsTaggingPlan
import app.analytics.presented.PresentedLayoutData
import app.time.Duration2 as AutoRefreshStrategy
import app.time.LayoutInvalidationTimeSupplier
import app.time.Duration2 as RefreshStrategy
import sideeffect.LayoutSideEffectContract
import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
import com.obnomex.utils.time.ElapsedRealtime
import timber.log.Timber

/**
 * Most collaborators are public vals because ActionTransformer, LegacyZalraTiaReducer and
 * SideEffectConsumer each receive this instance, and buildChangePagedBlock reads
 * blockPagedListFactory through its viewModel argument.
 */
@Suppress("TooManyFunctions", "LargeClass")
class LegacyZalraTiaViewModel @Inject constructor(
    val getLayoutUseCase: GetLayoutUseCase,
    val getBlockUseCase: GetBlockUseCase,
    val updateBookmarkUseCase: BookmarkUseCase,
    private val elapsedRealtime: ElapsedRealtime,
    private val getLayoutAutoRefreshStrategyUseCase: GetLayoutAutoRefreshStrategyUseCase,
    val checkAutoRefreshUseCase: CheckAutoRefreshUseCase,
    val layoutInvalidationTimeSupplier: LayoutInvalidationTimeSupplier,
    val blockPagedListFactory: AldaDexFactory,
    val emptyPagedListFactory: BasePagedListFactory,
    val legacyAlertModelFactory: LegacyAlertModelFactory,
    val taggingPlan: LayoutTaggingPlan,
    val isDownloadToGoEnabledUseCase: IsDownloadToGoEnabledUseCase,
    private val downloadManager: DownloadEntity,
    val layoutConfig: LayoutConfig,
    val handleLayoutRedirectionActionUseCase: HandleLayoutRedirectionActionUseCase,
    val handleBackgroundActions: HandleBackgroundActionsUseCase,
    private val getOfflineMediaTitleUseCase: GetOfflineMediaTitleUseCase,
    private val layoutCacheSupplier: LayoutCacheSupplier,
    private val layoutCacheConsumer: LayoutCacheConsumer,
    val handleLayoutFlashMessages: HandleLayoutFlashMessagesUseCase,
    val dispatcher: DispatcherProvider,
    val convertLayoutToNavigationRequest: ConvertLayoutToNavigationRequestUseCase,
    layoutSideEffectSupplier: LayoutSideEffectContract,
    private val presentedItemsAggregatorConsumer: PresentedItemsAggregatorConsumer,
    presentedItemsTaggingPlan: PresentedItemsTaggingPlan
) : ViewModel() {

    // Holds a single auto-refresh subscription. It is not added to disposables, so the clear in
    // onCleared does not reach it.
    var autoRefreshDisposable: Disposable? = null

    // Owns the state-stream subscription and the side-effect subscription. It must be declared
    // before viewStateStream and the init block, because property initializers and init blocks run
    // in declaration order.
    val disposables = CompositeDisposable()

    // Int-keyed map of subscriptions kept apart from disposables. Clearing disposables in
    // onCleared does not dispose these entries.
    val blockDisposables = androidx.collection.MutableIntObjectMap<Disposable>()

    // Private, so within this class only loadLayout emits here. Its events reach the reducer
    // without passing through ActionTransformer.
    private val layoutEvents = PublishSubject.create<ChangeEvent>()
    // Public, so any holder of the view model can emit ClickEvents. Each one is expanded by
    // ActionTransformer before it reaches the reducer.
    val viewEvents = PublishSubject.create<ClickEvent>()
    // Clicks pass through ActionTransformer and are merged with the direct layoutEvents. The
    // merged stream is folded from EmptyState by LegacyZalraTiaReducer. distinctUntilChanged drops a
    // state equal to the previous one, so observers are not re-notified. The subscription is held
    // in disposables and ends in onCleared.
    val viewStateStream = Observable.merge(viewEvents.flatMap(ActionTransformer(this)), layoutEvents)
        .scan<ViewState>(EmptyState, LegacyZalraTiaReducer(this))
        .distinctUntilChanged()
        .toLiveData(disposables, false)

    // Written only by onItemClick, when the current layout is shown as an overlay. Observers see
    // it read-only through overlayEvents.
    private val overlayLiveData = MutableLiveData<Event<ActionEvent>>()
    val overlayEvents: LiveData<Event<ActionEvent>> = overlayLiveData

    /**
     * Timestamp taken when the view model is created.
     */
    val startElapsedRealtime = SystemClock.elapsedRealtime()

    // Kept in one field so the exact object added to the aggregator's listener list is the one
    // later passed to removeListener.
    private val presentedItemsListener: () -> Unit =
        presentedItemsTaggingPlan::run

    // Side effects are consumed for the whole life of the view model. Errors go to
    // Functions.ERROR_CONSUMER, which hands them to RxJavaPlugins.onError instead of ending the
    // stream silently.
    init {
        disposables.add(
            layoutSideEffectSupplier.sideEffectsView.subscribe(
                SideEffectConsumer(this),
                Functions.ERROR_CONSUMER,
                Functions.EMPTY_ACTION
            )
        )
    }

    // The single outlet for navigation, written by loadLayout, onItemClick, handleTarget,
    // openContextualItemAction and openPagedBlockLayout. Assigning value on a LiveData has to
    // happen on the main thread.
    val navigationLiveData = MutableLiveData<Event<NavigationRequest>>()

    /** Set when the loaded layout stood for another screen (the landing, the EPG grid...); cleared once back goes past it. */
    var redirected: Boolean = false

    // These events are merged with the ActionTransformer output and folded into ViewState by
    // LegacyZalraTiaReducer.
    sealed class ChangeEvent {
        /**
         * state is the bookmark value to apply to the item inside pagedBlock.
         */
        data class ChangeBookmark(val pagedBlock: PagedBlock, val item: Item, val state: Boolean) :
            ChangeEvent()

        /**
         * Replaces both the layout and its already built paged blocks in one event.
         */
        data class ChangeContent(
            val layout: Layout,
            val pagedBlocks: List<PagedBlock>,
            val layoutInfo: LayoutInfo
        ) : ChangeEvent()

        /**
         * entityId names the downloadable content, not a block.
         */
        data class ChangeDownload(val entityId: String, val status: Status) : ChangeEvent()
        data class ChangeLayout(val layout: Layout, val layoutInfo: LayoutInfo) : ChangeEvent()
        /**
         * index is the slot in pagedBlocks that receives pagedBlock, as produced by
         * buildChangePagedBlock.
         */
        data class ChangePagedBlock(val pagedBlock: PagedBlock, val index: Int) : ChangeEvent()
        /**
         * isDownloadToGoEnabled is carried so the reducer can shape the error state from it.
         */
        data class Error(
            val layoutInfo: LayoutInfo,
            val error: Throwable,
            val isDownloadToGoEnabled: Boolean
        ) : ChangeEvent()

        data class Loading(val layoutInfo: LayoutInfo) : ChangeEvent()
        /**
         * index refers to a position in the current Content pagedBlocks.
         */
        data class RemovePagedBlock(val index: Int) : ChangeEvent()
    }

    // User intents are turned into state changes by ActionTransformer.
    sealed class ClickEvent {
        /**
         * pagedBlock is the copy taken from the current state by onBlockSelectorClick, not the
         * caller's instance.
         */
        data class BlockSelectorClick(
            val pagedBlock: PagedBlock,
            val selectorIndex: Int,
            val layoutInfo: LayoutInfo
        ) : ClickEvent()

        /**
         * isBookmarked is the state before the click, read from the bookmark target details.
         */
        data class BookmarkClick(
            val pagedBlock: PagedBlock,
            val item: Item,
            val entityId: String,
            val entityType: String,
            val isBookmarked: Boolean
        ) : ClickEvent()

        data class Download(val target: Target.Download) : ClickEvent()

        data class RefreshBlocks(
            val layout: Layout,
            val pagedBlocks: List<PagedBlock>,
            val layoutInfo: LayoutInfo
        ) : ClickEvent()

        /**
         * title is null for user refreshes and optional for entity loads from loadZalraTia.
         */
        data class RefreshLayout(val layoutInfo: LayoutInfo, val title: String? = null) : ClickEvent()

        /**
         * blockIndex is a position in pagedBlocks; item is the entry to drop from that block.
         */
        data class RemoveItem(val blockIndex: Int, val item: Item) : ClickEvent()
    }

    // Base of the one-shot events delivered through overlayEvents.
    sealed class ActionEvent

    // The one action event: an item click inside an overlay closes the overlay.
    object CloseOverlay : ActionEvent()

    // Seed of the state stream: nothing loaded yet, so no layoutInfo.
    object EmptyState : ViewState()

    // Every subclass implements LayoutViewState, so only EmptyState lacks a layoutInfo.
    sealed class ViewState {
        /**
         * stateDelta tells observers which part changed, so they can rebind one block instead of
         * the whole list. elapsedRealtime records when the state was built.
         */
        data class Content(
            val layout: Layout,
            val topNav: List<NavigationEntry>?,
            val toolbarEntries: List<NavigationEntry>?,
            val pagedBlocks: List<PagedBlock>,
            val stateDelta: StateDelta,
            override val layoutInfo: LayoutInfo,
            override val displayModeOverride: DisplayModeOverride,
            val elapsedRealtime: Long
        ) : ViewState(), LayoutViewState

        /**
         * alertModel is null for the search frontspace, as chosen in buildEmptyState.
         */
        data class Empty(
            override val layoutInfo: LayoutInfo,
            override val displayModeOverride: DisplayModeOverride,
            val layout: Layout,
            val topNav: List<NavigationEntry>?,
            val alertModel: AlertModel?
        ) : ViewState(), LayoutViewState

        data class Error(
            override val layoutInfo: LayoutInfo,
            override val displayModeOverride: DisplayModeOverride,
            val alertModel: AlertModel
        ) : ViewState(), LayoutViewState

        data class Loading(
            override val layoutInfo: LayoutInfo,
            override val displayModeOverride: DisplayModeOverride
        ) : ViewState(), LayoutViewState
    }

    // A Content state built from scratch: the whole block list is (re)bound.
    object InitialStateDelta : StateDelta()

    // Block indices in these deltas are positions in the Content pagedBlocks list.
    sealed class StateDelta {
        data class BlockRemoval(val blockIndex: Int) : StateDelta()
        /**
         * The three indices locate the toggled action: block, then item within it, then the action
         * within the item.
         */
        data class BookmarkUpdate(
            val blockIndex: Int,
            val itemIndex: Int,
            val actionIndex: Int,
            val state: Boolean
        ) : StateDelta()
        data class DownloadUpdate(val entityId: String, val status: Status) : StateDelta()
        data class PagedBlockUpdate(val pagedBlock: PagedBlock, val blockIndex: Int) : StateDelta()
    }

    // Reads the current LiveData value and falls back to EmptyState before the first emission, so
    // callers never see null.
    val viewState: ViewState
        get() {
            return viewStateStream.value ?: EmptyState
        }

    // region ViewModel Stream Getters
    val layoutState: Layout?
        get() = (viewState as? ViewState.Content)?.layout

    // Null only while the state is EmptyState, since every other state carries a layoutInfo.
    val layoutInfo: LayoutInfo?
        get() = (viewState as? LayoutViewState)?.layoutInfo


    // Builds the Empty view state for a loaded layout and picks its alert from the layout entity's
    // type and id.
    fun buildEmptyState(layout: Layout, layoutInfo: LayoutInfo): ViewState.Empty {
        // retryAction is bound to refresh, so a retry acts on whatever state is current when it is
        // pressed, not on this layout.
        val alertState = LegacyAlertModelFactory.AlertState.Empty(
            layout = layout,
            layoutInfo = layoutInfo,
            iconRef = layout.metadata.branding.icon?.toIconRef(),
            retryAction = ::refresh
        )

        val resources = legacyAlertModelFactory.zalraTiaResourceManager
        // Only the entity's type and id decide the alert; the layoutInfo entity values are not
        // consulted.
        val entity = alertState.layout.entity
        // The empty alert depends on the entity. Search frontspace shows none. Bookmarks gets a
        // message with no action. Everything else gets a refresh action.
        val alertModel = when (Pair(entity.type, entity.id)) {
            // Example: an entity of type "frontspace" with id "search" gives a null alert, so the
            // Empty state shows no message at all.
            Pair("frontspace", "search") -> null
            Pair("frontspace", "bookmarks") -> AlertModel(
                title = resources.getBookmarksEmptyTitle(),
                message = resources.getBookmarksEmptySubtitle(),
                primaryIcon = alertState.iconRef,
                secondaryIcon = alertState.brandingIconRef
            )
            else -> AlertModel(
                title = resources.getEmptyTitle(),
                message = resources.getEmptySubtitle(),
                primaryIcon = alertState.iconRef,
                secondaryIcon = alertState.brandingIconRef,
                primaryLabel = resources.getRetryLabel(),
                primaryClickListener = alertState.retryAction
            )
        }

        // topNav is filtered from layoutInfo.navigation; a null navigation gives a null topNav.
        return ViewState.Empty(
            layoutInfo,
            layout.toOverrideFromEntity(),
            layout,
            layoutInfo.navigation?.let { filterPrimaryNavigation(it) },
            alertModel
        )
    }

    // Matches on block id, not object identity, so a PagedBlock copy with another selectorIndex or
    // paged list still finds its slot.
    fun getIndexOfBlock(pagedBlock: PagedBlock): Int {
        (viewState as? ViewState.Content)?.pagedBlocks?.forEachIndexed { index, it ->
            if (pagedBlock.block.id == it.block.id) {
                // Example: with block ids [a, b, c], asking for b returns 1.
                return index
            }
        }
        // Returned both when the block is absent and when the state is not Content.
        return -1
    }
    // endregion

    fun loadLayout(
        sectionCode: String,
        layoutData: LayoutData,
        isOverlay: Boolean,
        depth: Int,
        refreshStrategy: AutoRefreshStrategy? = null
    ) {
        // A cached layout is shown without a network load. If it converts to a navigation request,
        // that request wins and no layout event is emitted. Otherwise ChangeLayout goes straight
        // to the reducer, skipping ActionTransformer. On a cache miss, the handle's entity type
        // and id are loaded instead.
        val handle = layoutData.layoutCacheHandle
        // A null result means the handle has no cached layout, and the handle's own entity fields
        // are used instead.
        val cachedLayout = layoutCacheSupplier.getLayout(handle)
        if (cachedLayout != null) {
            val entity = cachedLayout.entity
            // The fifth argument is the negation of forged, so entries forged by onItemClick and
            // openPagedBlockLayout get false there. loadZalraTia always passes true.
            val layoutInfo = LayoutInfo(
                sectionCode,
                entity.type,
                entity.id,
                depth,
                !layoutData.forged,
                refreshStrategy,
                null,
                isOverlay,
                null
            )
            val request = convertLayoutToNavigationRequest.toNavigationRequest(cachedLayout, layoutInfo, layoutConfig, null)
            if (request != null) {
                // The flag is set before the request is posted, so an observer reacting to the
                // navigation already sees it.
                redirected = true
                navigationLiveData.value = Event(request)
                return
            }
            layoutEvents.onNext(ChangeEvent.ChangeLayout(cachedLayout, layoutInfo))
            return
        }
        // No title is passed, so the RefreshLayout carries a null title.
        loadZalraTia(sectionCode, handle.entityType, handle.entityId, depth, refreshStrategy)
    }

    // Used as the cache-miss path of loadLayout, and callable directly with a known entity and an
    // optional title.
    fun loadZalraTia(
        sectionCode: String,
        entityType: String,
        entityId: String,
        depth: Int,
        refreshStrategy: RefreshStrategy?,
        title: String? = null
    ) {
        // Entity loads are sent as a RefreshLayout click, so they go through ActionTransformer
        // like a user refresh. The LayoutInfo is never an overlay.
        viewEvents.onNext(
            ClickEvent.RefreshLayout(
                LayoutInfo(sectionCode, entityType, entityId, depth, true, refreshStrategy, null, false, title),
                null
            )
        )
    }

    // region Item Change Event Sources

    fun onItemAction(pagedBlock: PagedBlock, item: Item, actionIndex: Int) {
        // An out-of-range index is ignored. Example: actionIndex 3 on an item with two actions
        // returns without tagging.
        val action = item.contentActions.getOrNull(actionIndex) ?: return
        taggingPlan.onActionTriggered(pagedBlock.block, item, action)
        handleTarget(pagedBlock, item, action.target)
    }

    fun onItemIconActionClick(pagedBlock: PagedBlock, item: Item, actionIndex: Int) {
        val action = item.iconActions.getOrNull(actionIndex) ?: return
        val target = action.target
        // Bookmark icons take their own path. They are tagged as a bag request and become a
        // BookmarkClick, never a navigation through handleTarget.
        if (target is Target.App.Bookmark) {
            val details = target.details
            taggingPlan.onBagRequested(action.analytics, details.id, details.type, details.isBookmarked)
            viewEvents.onNext(
                ClickEvent.BookmarkClick(pagedBlock, item, details.id, details.type, details.isBookmarked)
            )
            return
        }
        taggingPlan.onActionTriggered(pagedBlock.block, item, action)
        handleTarget(pagedBlock, item, target)
    }

    // The block's own action, when it has one, is handled without an item.
    fun onBlockActionClickListener(pagedBlock: PagedBlock) {
        // Only a LayoutBlock can carry a block action; any other block, or one without an action,
        // is ignored.
        val action = (pagedBlock.block as? Block.LayoutBlock)?.action ?: return
        // A null item means handleTarget skips item-only cases such as RemoveFromPelmeMex.
        handleTarget(pagedBlock, null, action.target)
    }

    // An item without a primary action is ignored; otherwise it is tagged, then handled.
    fun onBlockItemPrimaryActionClickListener(pagedBlock: PagedBlock, item: Item) {
        val action = item.action ?: return
        taggingPlan.onActionTriggered(pagedBlock.block, item, action)
        handleTarget(pagedBlock, item, action.target)
    }

    // A long click opens the contextual actions and is always consumed.
    fun onBlockItemLongClickListener(pagedBlock: PagedBlock, item: Item): Boolean {
        // Opens nothing when no Content layout is loaded, yet the click is still reported as
        // consumed.
        openContextualItemAction(pagedBlock, item)
        return true
    }

    fun onItemClick(pagedBlock: PagedBlock, item: Item) {
        val block = pagedBlock.block
        // Clicks before any layout has loaded, while the state is EmptyState, are ignored.
        val currentLayoutInfo = layoutInfo ?: return
        // Inside an overlay a click only closes it: there is no tagging and no navigation.
        if (currentLayoutInfo.isOverlay) {
            overlayLiveData.value = Event(CloseOverlay)
            return
        }
        val state = viewState
        // Empty, Error and Loading states ignore item clicks.
        if (state is ViewState.Content) {
            // The overlay reuses the current layout with only the clicked block, cached as a lasting
            // (not temporary) entry. Tagging uses this reduced layout, not the full one.
            val overlayLayout = state.layout.copy(blocks = listOf(block))
            val cacheEntry = layoutCacheConsumer.cacheLayout(overlayLayout, isTemporary = false)
            // forged = true marks the layout as built here; loadLayout turns that flag into the
            // negated LayoutInfo argument when the destination opens it.
            val destination = LayoutOverlayDestination(
                state.layoutInfo.toLayoutTarget(true),
                LayoutData(layoutCacheHandle = cacheEntry, forged = true)
            )
            taggingPlan.onItemClicked(overlayLayout, block, item)
            navigationLiveData.value = Event(NavigationRequest.DestinationRequest(destination))
        }
    }

    // The caller's pagedBlock may be stale, so the current copy is looked up by block id from the
    // state.
    fun onBlockSelectorClick(pagedBlock: PagedBlock, selectorIndex: Int) {
        val state = viewState as? ViewState.Content ?: return
        val currentPagedBlock = state.pagedBlocks.firstOrNull { it.block.id == pagedBlock.block.id }
        // Example: a block already showing selector 1 ignores a click on selector 1, and no reload
        // starts.
        if (currentPagedBlock == null || selectorIndex == currentPagedBlock.selectorIndex) {
            return
        }
        viewEvents.onNext(ClickEvent.BlockSelectorClick(currentPagedBlock, selectorIndex, state.layoutInfo))
    }

    // Routes one action target to a download click, a contextual removal, or a generic target
    // navigation.
    fun handleTarget(
        pagedBlock: PagedBlock?,
        item: Item?,
        target: Target
    ) {
        when (target) {
            is Target.Download -> {
                // Without a loaded layout there is no section code, and the download is dropped.
                val sectionCode = layoutInfo?.sectionCode ?: return
                val entityId = target.id
                // The TV download manager reports no content as downloaded, so a download target
                // always goes to the download click.
                val status = NotDownloaded
                if (status == NotDownloaded) {
                    viewEvents.onNext(ClickEvent.Download(target))
                    return
                }
            }
            is Target.App.RemoveFromPelmeMex -> {
                // Removal needs both the block and the item, so block-level actions, which pass a
                // null item, do nothing here.
                if (item != null && pagedBlock != null) {
                    navigationLiveData.value = Event(
                        NavigationRequest.ContextualTargetRequest(target, pagedBlock.block, item)
                    )
                }
            }
            else -> {
                // Example: a RequireSubscriptionLock target sends true as both the third and the
                // fifth argument. A RefreshAuthLock sets forceInPlace only while the
                // frontspace/profilesgate layout is shown.
                val isSubscriptionLock = target is Target.Lock.RequireSubscriptionLock
                val forceInPlace = target is Target.Lock.RefreshAuthLock &&
                    layoutInfo?.let { it.entityType == "frontspace" && it.entityId == "profilesgate" } == true
                navigationLiveData.value = Event(
                    NavigationRequest.TargetRequest(
                        target,
                        item,
                        isSubscriptionLock,
                        forceInPlace,
                        isSubscriptionLock
                    )
                )
            }
        }
    }

    // endregion

    override fun onCleared() {
        super.onCleared()
        // Disposes the state-stream and side-effect subscriptions, so viewStateStream stops
        // updating after this.
        disposables.clear()
    }

    fun openContextualItemAction(pagedBlock: PagedBlock, item: Item) {
        // layoutState is non-null only for Content, so contextual actions open only once a layout
        // is shown.
        if (layoutState != null) {
            navigationLiveData.value = Event(
                NavigationRequest.DestinationRequest(
                    ContextualItemActionDestination(
                        block = pagedBlock.block,
                        item = item,
                    )
                )
            )
        }
    }

    // Opens one block as its own full-screen paginated grid, built from the loaded layout and
    // cached as a new forged layout.
    fun openPagedBlockLayout(
        pagedBlock: PagedBlock
    ) {
        val state = viewState
        val block = pagedBlock.block
        // Only a LayoutBlock can be opened this way, and only while the state is Content.
        val alternativeBlock = block as? Block.LayoutBlock ?: return
        val navTitle = alternativeBlock.title
        val content = alternativeBlock.content
        if (state !is ViewState.Content) return
        val originalLayout = state.layout

        val blockTheme = content.theme
        val themeOverride = blockTheme.backgroundColor
        // A block background colour means the grid gets a dedicated look: the colour moves to the
        // layout theme and is cleared from the block theme.
        val dedicatedGridPagination = themeOverride != null

        // When the block has alternative content, the pagination of the selected concurrent block
        // wins over the block's own.
        val concurrentBlockContent = block.alternativeContent
            ?.concurrentBlocks
            ?.getOrNull(pagedBlock.selectorIndex)
            ?.content
        val paginationOverride = if (concurrentBlockContent != null) {
            concurrentBlockContent.pagination
        } else {
            (block as? Block.LayoutBlock)?.content?.pagination
        }

        val blockContent = (block as? Block.LayoutBlock)?.content
        val pagedItems = pagedBlock.pagedItems
        // Nothing opens without block content, a pagination setting and loaded paged items.
        if (blockContent == null || paginationOverride == null || pagedItems == null) return

        // adjust for correct page size instead of merged page size
        val pageSize = paginationOverride.itemsPerPage
        // Example: with itemsPerPage 20 and 35 loaded items, the first 20 are kept; with 12
        // loaded, all 12 are kept.
        val itemCount = Math.min(pageSize, pagedItems.size)
        val paginatedItems = pagedItems.subList(
            0,
            itemCount
        )

        val paginatedBlockContent = blockContent.copy(
            items = paginatedItems as List<Item?>,
            pagination = paginationOverride
        ).let {
            // The template is forced to GridPaginated whatever the block's own template was.
            it.copy(
                theme = if (dedicatedGridPagination) blockTheme.copy(backgroundColor = null) else content.theme,
                blockTemplateId = BlockTemplateId.GridPaginated
            )
        }

        val originalMetadata = originalLayout.metadata
        // Without a block background colour, the original layout theme is kept unchanged.
        val updatedThemeOverride = if (dedicatedGridPagination) {
            LayoutTheme(themeOverride, blockTheme.colorScheme)
        } else {
            originalMetadata.theme
        }
        // The single block takes the id from getBlockId, so a selected concurrent block keeps its
        // own identity.
        val newLayout = originalLayout.copy(
            blocks = listOf(
                alternativeBlock.copy(
                    id = getBlockId(pagedBlock),
                    content = paginatedBlockContent
                )
            ),
            metadata = originalMetadata.copy(
                theme = updatedThemeOverride,
                branding = Branding(
                    navTitle?.long?.takeIf { it.isNotEmpty() } ?: navTitle?.short.orEmpty(),
                    null
                )
            )
        )
        // Cached as a lasting entry, like the overlay layout in onItemClick.
        val cacheEntry = layoutCacheConsumer.cacheLayout(newLayout, isTemporary = false)

        navigationLiveData.value = Event(
            NavigationRequest.DestinationRequest(
                destination = LayoutDestination(
                    target = state.layoutInfo.toLayoutTarget(true),
                    layoutData = LayoutData(
                        layoutCacheHandle = cacheEntry,
                        forged = true
                    )
                )
            )
        )
    }

    // Points the aggregator's current key at the loaded layout's entity id and analytics; it does
    // nothing unless the state is Content.
    fun updatePresentedItems() {
        val state = layoutState ?: return

        (presentedItemsAggregatorConsumer as PresentedItemsAggregator).currentKey =
            PresentedLayoutData(state.entity.id, state.analytics)
    }

    // Order matters here: the listener is added, every listener runs, then the maps and the key
    // are reset, and only then is the listener removed.
    fun startPresentedItemsTracking() {
        val aggregator = presentedItemsAggregatorConsumer as PresentedItemsAggregator
        aggregator.listeners.add(presentedItemsListener)
        // Iterates over a snapshot copy, so a listener that changes the list during the loop does
        // not disturb the iteration.
        for (listener in aggregator.listeners.toList()) {
            listener()
        }
        // Cleared only after the listeners ran, so they can still read the collected items.
        aggregator.seenItemsByKey.clear()
        aggregator.presentedItemsByKey.clear()
        aggregator.currentKey = null
        aggregator.removeListener(presentedItemsListener)
    }

    // Chooses between a full layout reload and a refresh of the blocks only, based on the current
    // layoutInfo.
    fun refresh() {
        // EmptyState has no layoutInfo, so a refresh before the first load does nothing.
        val state = viewState as? LayoutViewState ?: return
        if (state.layoutInfo.shouldRefreshLayout) {
            viewEvents.onNext(ClickEvent.RefreshLayout(state.layoutInfo))
            return
        }
        // Example: a Loading or Error state whose shouldRefreshLayout is false reaches this point
        // and emits nothing.
        val content = viewState as? ViewState.Content
        if (content != null) {
            viewEvents.onNext(ClickEvent.RefreshBlocks(content.layout, content.pagedBlocks, content.layoutInfo))
        }
    }

    companion object {
        /**
         * Builds the event that swaps one block's paged list after a selector change.
         */
        @JvmStatic
        fun buildChangePagedBlock(
            event: ClickEvent.BlockSelectorClick,
            viewModel: LegacyZalraTiaViewModel,
            path: String,
            title: String,
            subtitle: String,
            index: Int,
            block: Block,
            blockPosition: Int
        ): ChangeEvent.ChangePagedBlock {
            // The path, title and subtitle arguments are passed to toRequest as sectionCode,
            // entityType and entityId. With no initial items and loadOnInit true, the new list
            // fetches its first page by itself.
            val pagedList = viewModel.blockPagedListFactory.createPagedList(
                block.toRequest(
                    sectionCode = path,
                    entityType = title,
                    entityId = subtitle,
                    initialItems = null,
                    loadOnInit = true
                )
            )
            // blockPosition becomes the new selectorIndex, while index is the block's slot in
            // pagedBlocks.
            return ChangeEvent.ChangePagedBlock(
                event.pagedBlock.copy(pagedItems = pagedList, selectorIndex = blockPosition),
                index
            )
        }

        @JvmStatic
        fun getBlockId(pagedBlock: PagedBlock): String {
            // A block without alternative content keeps its own id.
            val alternativeSelectors = pagedBlock.block.alternativeContent?.concurrentBlocks ?: return pagedBlock.block.id
            // An out-of-range selector also falls back. Example: selectorIndex 2 with two
            // concurrent blocks returns the block's own id.
            return alternativeSelectors.getOrNull(pagedBlock.selectorIndex)?.id ?: pagedBlock.block.id
        }
    }
}
