package com.obnomex.component.layout.presentation.compose

import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.layout5.HandleBackgroundActionsUseCase
import com.obnomex.feature.bookmark.domain.UpdateBookmarkUseCase
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.title
import com.obnomex.component.layout.domain.core.model.watchNext
import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
import com.obnomex.component.layout.domain.usecase.HandleLayoutFlashMessagesUseCase
import com.obnomex.component.layout.domain.usecase.HandleLayoutRedirectionActionUseCase
import com.obnomex.component.layout.presentation.ConvertLayoutToNavigationRequestUseCase
import com.obnomex.component.layout.presentation.configuration.LayoutConfig
import com.obnomex.component.navigation.domain.ContextualDownloadActionDestination
import com.obnomex.component.navigation.domain.LayoutData
import app.ui.components2.TemplateState as AlertTemplateState
import com.obnomex.component.navigation.presentation.NavigationRequest
import zalratia.ContentState
import zalratia.EmptyState
import app.layout.effects.LayoutAction as ZalraTiaAction
import app.layout.effects.ShowContent
import app.layout.effects.ShowEmpty
import app.layout.effects.ShowError
import app.layout.effects.ShowLoading
import zalratia.ZalraTiaRequest
import zalratia.ZalraTiaState
import zalratia.ErrorState
import zalratia.LayoutInfoHolder
import zalratia.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.core2.Result
import com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
import layoutcache.LayoutCacheSupplier
import app.layout.legacy.LayoutInfo
import app.layout6.toRequest
import app.layout6.BlockListRequest
import app.paging.PaginatedBlock
import content.metadata.Layout
import layoutparams.LayoutPosition
import kotlinx.coroutines.Job
import com.obnomex.feature.offline.domain.DownloadManager
import download.NotDownloaded
import offlineusecase.GetOfflineMediaTitleUseCase
import app.coroutines.state.ItemsPagerFactory
import app.coroutines.state.LayoutBlocksPagerFactory
import com.obnomex.utils.time.ElapsedRealtime
import javax.inject.Inject

class ZalraTiaViewModel @Inject constructor(
    private val getLayout: GetLayoutUseCase,
    private val handleLayoutFlashMessages: HandleLayoutFlashMessagesUseCase,
    private val handleLayoutRedirectionAction: HandleLayoutRedirectionActionUseCase,
    private val handleBackgroundActions: HandleBackgroundActionsUseCase,
    private val updateBookmark: UpdateBookmarkUseCase,
    private val layoutBlocksPagerFactory: LayoutBlocksPagerFactory,
    private val itemsPagerFactory: ItemsPagerFactory,
    private val templateStateFactory: TemplateStateFactory,
    private val layoutCacheSupplier: LayoutCacheSupplier,
    private val layoutCacheConsumer: LayoutCacheConsumer,
    private val convertLayoutToNavigationRequest: ConvertLayoutToNavigationRequestUseCase,
    private val layoutConfig: LayoutConfig,
    private val elapsedRealtime: ElapsedRealtime,
    private val getOfflineMediaTitle: GetOfflineMediaTitleUseCase,
    private val downloadManager: DownloadManager,
    val taggingPlan: LayoutTaggingPlan,
) : ViewModel() {

    /**
     * Replay 0 and no extra buffer: a request emitted while nothing collects it is dropped; `uiState` collects it from creation.
     * With a collector, `emit` suspends until the request is taken.
     */
    val layoutBlockRequests = MutableSharedFlow<ZalraTiaRequest>(0)
    private val itemRequests = MutableSharedFlow<ZalraTiaAction>(0)
    val navigationRequests = MutableSharedFlow<NavigationRequest>()

    val navigationEvents: SharedFlow<NavigationRequest> = navigationRequests.asSharedFlow()

    /** Set when the loaded layout stood for another screen (the landing, the EPG grid...); cleared once back goes past it. */
    var redirected: Boolean = false

    var layoutJob: Job? = null

    private val startedAtElapsedRealtime = SystemClock.elapsedRealtime()

    /**
     * `transformLatest` cancels the running `getLayout` flow when a new request arrives, so only
     * the latest entity's results reach the reducer. Item actions are merged in and go through the
     * same `reduce`.
     */
    val uiState: StateFlow<ZalraTiaState> = merge(
        itemRequests,
        layoutBlockRequests.transformLatest { request ->
            emitAll(getLayout(request))
        },
    ).onEach { }
        .scan<ZalraTiaAction, ZalraTiaState>(LoadingState) { state, action -> action.reduce(state) }
        .onEach { }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState)

    /**
     * Null whenever the current state is not `ContentState`, including while loading, empty or in
     * error.
     */
    fun getCurrentLayout(): Layout? = (uiState.value as? ContentState)?.layout

    fun loadEntity(
        sectionCode: String,
        entityType: String,
        entityId: String,
        transitionInfo: List<*>?,
        position: LayoutPosition?,
        searchVod: String?,
    ) {
        // Launched so the caller does not suspend. The emit waits for the collector, and it is
        // cancelled with the ViewModel.
        viewModelScope.launch {
            layoutBlockRequests.emit(
                ZalraTiaRequest(sectionCode, entityType, entityId, position, transitionInfo, searchVod),
            )
        }
    }

    /**
     * Loads a section's layout from its layout data, as the legacy view model's loadLayout: a cached
     * layout is shown without a network load, or navigated to when it stands for another screen; on
     * a cache miss the handle's entity is loaded.
     */
    fun loadLayout(sectionCode: String, layoutData: LayoutData) {
        val handle = layoutData.layoutCacheHandle
        val cachedLayout = layoutCacheSupplier.getLayout(handle)
            ?: return loadEntity(sectionCode, handle.entityType, handle.entityId, null, null, null)
        val entity = cachedLayout.entity
        val layoutInfo = LayoutInfo(sectionCode, entity.type, entity.id, 0, !layoutData.forged, null, null, false)
        val navigationRequest = convertLayoutToNavigationRequest.toNavigationRequest(cachedLayout, layoutInfo, layoutConfig, null)
        viewModelScope.launch {
            redirected = navigationRequest != null
            if (navigationRequest != null) navigationRequests.emit(navigationRequest) else itemRequests.emit(ShowContent(cachedLayout, layoutInfo))
        }
    }

    /** The alert template of an empty or failed layout state; null for the other states. */
    fun alertTemplate(state: ZalraTiaState): AlertTemplateState? = templateStateFactory.toAlertTemplate(state)

    /**
     * A layout block with its paged items: the items the layout came with, then the next pages the block's pagination
     * names, fetched from the layout server's block call (the pager is kept in the view model's scope).
     */
    fun paginatedBlock(block: Block.LayoutBlock, layoutInfo: LayoutInfo) = PaginatedBlock(
        block,
        itemsPagerFactory.create(block.toRequest(layoutInfo.sectionCode, layoutInfo.type, layoutInfo.id, null, true), viewModelScope),
    )

    /**
     * The layout's blocks, paged: the blocks the layout came with, then the next page its pagination names, fetched
     * from the layout server's layout call (the pager is kept in the view model's scope).
     */
    fun pagedBlocks(layout: Layout, layoutInfo: LayoutInfo) = layoutBlocksPagerFactory.create(
        BlockListRequest(layoutInfo.sectionCode, layoutInfo.type, layoutInfo.id, layout.blocks, layout.pagination?.nextPage, LAYOUT_ITEM_PAGES),
        viewModelScope,
    )

    /**
     * Loads the layout of [request]: loading first, then its content, an empty layout or the
     * error. The redirection is handled (and awaited) before the background actions and the flash
     * messages. A layout that stands for another screen (the landing, the EPG grid...) is navigated
     * to instead, and the state stays loading.
     */
    private operator fun GetLayoutUseCase.invoke(request: ZalraTiaRequest): Flow<ZalraTiaAction> = flow {
        val layoutInfo = LayoutInfo(request.sectionCode, request.entityType, request.entityId, 0, true, null, null, false)
        emit(ShowLoading(layoutInfo))
        val result = this@invoke(
            request.sectionCode,
            request.entityType,
            request.entityId,
            LAYOUT_ITEM_PAGES,
            request.position?.index,
            request.searchVod,
        )
        when (result) {
            is Result.Success -> {
                val layout = result.value
                handleLayoutRedirectionAction.handleRedirection(layout).await()
                handleBackgroundActions.handleBackgroundActions(layout)
                handleLayoutFlashMessages.handleFlashMessages(layout)
                val navigationRequest = convertLayoutToNavigationRequest.toNavigationRequest(layout, layoutInfo, layoutConfig, null)
                when {
                    navigationRequest != null -> viewModelScope.launch { redirected = true; navigationRequests.emit(navigationRequest) }
                    layout.blocks.isNotEmpty() -> {
                        taggingPlan.onEventTracked(
                            layout,
                            layoutInfo.sectionCode,
                            layoutInfo.type,
                            layoutInfo.id,
                            elapsedRealtime() - startedAtElapsedRealtime,
                        )
                        emit(ShowContent(layout, layoutInfo))
                    }
                    else -> emit(ShowEmpty(layout, layoutInfo))
                }
            }
            // The TV has no downloads, so the error never offers them.
            is Result.Failure -> emit(ShowError(layoutInfo, result.error as Throwable, false))
        }
    }

    /** The state after this action; an action that is not about the layout leaves it unchanged. */
    private fun ZalraTiaAction.reduce(state: ZalraTiaState): ZalraTiaState = when (this) {
        is ShowLoading -> LoadingState
        is ShowContent -> ContentState(layout, layoutInfo)
        is ShowEmpty -> EmptyState(layout, layoutInfo)
        is ShowError -> ErrorState(layoutInfo, error)
        else -> state
    }

    companion object {
        /**
         * Download, continuous-watching removal and bookmark targets are handled here. Every other
         * target becomes a plain `TargetRequest`.
         */
        @JvmStatic
        suspend fun ZalraTiaViewModel.handleTarget(
            target: Target,
            block: Block?,
            item: Item?,
        ) {
            if (target is Target.Download) {
                // The section code comes from the current state. In any state that is not a
                // `LayoutInfoHolder`, or one with no section code, the tap does nothing.
                val blockLayoutInfo = (uiState.value as? LayoutInfoHolder)?.layoutInfo
                val sectionCode = blockLayoutInfo?.sectionCode

                if (sectionCode != null) {
                    val contentId = target.id
                    val contentType = target.type
                    // A content that is not downloaded yet starts its download, otherwise the download actions are shown.
                    if (downloadManager.getDownloadStatus(contentId) == NotDownloaded) {
                        // Started in `viewModelScope` so `handleTarget` returns without waiting
                        // for the download to finish.
                        viewModelScope.launch {
                            downloadManager.download(target)
                        }
                    } else {
                        val layoutEntityId = getCurrentLayout()?.entity?.id
                        // The offline title is looked up for the page's own entity, not for
                        // `target.entityId`. Without a current layout it falls back to the item
                        // title, then the block long title, and may end up null.
                        val contentTitle = if (layoutEntityId != null) {
                            getOfflineMediaTitle(layoutEntityId)
                        } else {
                            item?.title ?: block?.title?.long
                        }

                        navigationRequests.emit(
                            NavigationRequest.DestinationRequest(
                                ContextualDownloadActionDestination(
                                    contentId,
                                    contentType,
                                    sectionCode,
                                    contentTitle,
                                ),
                            ),
                        )
                    }
                }
            } else if (target is Target.App.RemoveFromPelmeMex) {
                // Needs both the block and the item. Without either, nothing is emitted.
                if (item != null && block != null) {
                    navigationRequests.emit(
                        NavigationRequest.ContextualTargetRequest(
                            target,
                            block,
                            item,
                        ),
                    )
                }
            } else if (target is Target.App.Bookmark) {
                val details = target.details
                // A bookmark target without an item is ignored.
                if (item != null) {
                    val useCase = updateBookmark
                    val result = useCase.updateBookmark(
                        details.id,
                        details.type,
                        details.isBookmarked,
                        item.watchNext,
                    )
                    result.subscribe({}, {})
                }
            } else {
                // Layout info is read only for `RefreshAuthLock`. For every other target
                // `popRequest` is false.
                val layoutInfo = if (target is Target.Lock.RefreshAuthLock) {
                    val blockLayoutState = uiState.value
                    getLayoutInfo(blockLayoutState)
                } else {
                    null
                }
                val shouldPopRequest =
                    target is Target.Lock.RefreshAuthLock && layoutInfo?.type == "frontspace" && layoutInfo?.id == "profilesgate"

                navigationRequests.emit(
                    NavigationRequest.TargetRequest(
                        target = target,
                        popRequest = shouldPopRequest,
                    ),
                )
            }
        }

        /**
         * `LoadingState` carries no layout info, so null is returned while loading.
         */
        /** The item pages a layout's blocks are fetched with (the layout call's nbPages). */
        private const val LAYOUT_ITEM_PAGES = 2

        @JvmStatic
        fun getLayoutInfo(layoutBlockState: ZalraTiaState): LayoutInfo? = when (layoutBlockState) {
            is ContentState -> layoutBlockState.layoutInfo
            is EmptyState -> layoutBlockState.layoutInfo
            is ErrorState -> layoutBlockState.layoutInfo
            is LoadingState -> null
        }
    }
}
