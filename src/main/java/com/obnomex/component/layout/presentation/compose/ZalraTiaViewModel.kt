package com.obnomex.component.layout.presentation.compose

import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.layout5.HandleBackgroundActionsUseCase
import bookmark.UpdateBookmarkUseCase
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.getTitle
import com.obnomex.component.layout.domain.core.model.getWatchNext
import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
import com.obnomex.component.layout.domain.usecase.HandleLayoutFlashMessagesUseCase
import com.obnomex.component.layout.domain.usecase.HandleLayoutRedirectionActionUseCase
import com.obnomex.component.layout.presentation.ConvertLayoutToNavigationRequestUseCase
import com.obnomex.component.layout.presentation.configuration.LayoutConfig
import com.obnomex.component.navigation.domain.ContextualDownloadActionDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import zalratia.ContentState
import com.obnomex.component.layout.presentation.compose.EmptyState
import zalratia.ZalraTiaAction
import zalratia.ZalraTiaRequest
import zalratia.ZalraTiaState
import com.obnomex.component.layout.presentation.compose.ErrorState
import zalratia.LayoutInfoHolder
import zalratia.LoadingState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
import layoutcache.LayoutCacheSupplier
import app.layout.legacy.LayoutInfo
import content.metadata.Layout
import layoutparams.LayoutPosition
import loading.LoadingJob
import offline.DownloadManager
import offline.NotDownloaded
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
    private val taggingPlan: LayoutTaggingPlan,
) : ViewModel() {

    /**
     * Replay 0 and no extra buffer: a request emitted while `uiState` has no collector is dropped.
     * With a collector, `emit` suspends until the request is taken.
     */
    val layoutBlockRequests = MutableSharedFlow<ZalraTiaRequest>(0)
    private val itemRequests = MutableSharedFlow<ZalraTiaAction>(0)
    val navigationRequests = MutableSharedFlow<NavigationRequest>()

    val navigationEvents: SharedFlow<NavigationRequest> = navigationRequests.asSharedFlow()

    var layoutJob: LoadingJob? = null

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
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LoadingState)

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
                    val contentId = target.entityId
                    val contentType = target.entityType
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
                            item?.getTitle() ?: block?.title?.longTitle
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
                        details.contentId,
                        details.contentType,
                        details.isCompleted,
                        item.getWatchNext(),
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
                    target is Target.Lock.RefreshAuthLock && layoutInfo?.group == "frontspace" && layoutInfo?.kind == "profilesgate"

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
        @JvmStatic
        fun getLayoutInfo(layoutBlockState: ZalraTiaState): LayoutInfo? = when (layoutBlockState) {
            is ContentState -> layoutBlockState.layoutInfo
            is EmptyState -> layoutBlockState.layoutInfo
            is ErrorState -> layoutBlockState.layoutInfo
            is LoadingState -> null
        }
    }
}
