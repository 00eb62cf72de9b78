package app.layout

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.atom.ProgressIndicators
import app.callaction.ScrollHolder
import app.entity.LayoutContent
import app.entity.ZalraTiaConfig
import app.layout.effects.BookmarkActionEffect
import app.paging.PaginatedBlock
import app.ui.components2.TemplateFactories
import app.ui.components2.TemplateState
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel.Companion.handleTarget
import com.obnomex.component.navigation.domain.ContextualItemActionDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.tornado.compose.BlockRenderer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import zalratia.ContentState
import zalratia.LoadingState

/**
 * The compose layout screen: loads the layout that [content] names into the compose
 * ZalraTiaViewModel, hands the view model's navigation requests to [onNavigationRequest] and shows
 * its state: the blocks of a loaded layout, the alert template of an empty layout or a failed load,
 * the progress indicator while loading. The parameters are those that its compiled restart lambda
 * (ZalraTiaContent2) passes; LayoutScreenKt.kt is another version of this screen (the downloads
 * page's states and view model names) and stays listed. [isStandalone] is read by no TV part.
 */
@Composable
fun LayoutScreen(
    viewModel: ZalraTiaViewModel,
    content: LayoutContent,
    config: ZalraTiaConfig,
    blockRenderer: BlockRenderer,
    templateFactories: TemplateFactories,
    modifier: Modifier = Modifier,
    isStandalone: Boolean = false,
    onNavigationRequest: (NavigationRequest) -> Unit,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    // Collected before the load is sent: the view model drops a request while nothing collects.
    val screenState by viewModel.uiState.collectAsState()
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    LaunchedEffect(viewModel, content) {
        // A layout that stood for another screen opened it in its place: back from that screen goes on past this one
        // rather than loading (and opening) it again; shown again after that (its entry chosen again), it opens it again.
        if (viewModel.redirected) {
            viewModel.redirected = false
            return@LaunchedEffect backDispatcher?.onBackPressed() ?: Unit
        }
        when (content) {
            is LayoutContent.SectionData -> viewModel.loadLayout(content.sectionCode, content.layoutData)
            is LayoutContent.EntityData ->
                viewModel.loadEntity(content.sectionCode, content.entityType, content.entityId, null, null, content.query)
        }
    }
    val navigate by rememberUpdatedState(onNavigationRequest)
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect { navigate(it) }
    }

    Crossfade(
        targetState = screenState,
        modifier = modifier.fillMaxSize(),
        label = "Layout screen state crossfade",
    ) { state ->
        when (state) {
            is ContentState -> BlocksContent(
                blocks = remember(state) { viewModel.pagedBlocks(state.layout, state.layoutInfo) },
                pagedBlock = { block -> viewModel.paginatedBlock(block, state.layoutInfo) },
                config = config,
                blockRenderer = blockRenderer,
                lazyListState = lazyListState,
                onTarget = { target, block, item ->
                    viewModel.viewModelScope.launch { viewModel.handleTarget(target, block, item) }
                },
                onItemSecondaryAction = { paginatedBlock, item, index ->
                    viewModel.viewModelScope.launch { BookmarkActionEffect(item, index, viewModel, paginatedBlock).execute() }
                },
                onItemMore = { block, item ->
                    viewModel.viewModelScope.launch {
                        viewModel.navigationRequests.emit(
                            NavigationRequest.DestinationRequest(ContextualItemActionDestination(block = block, item = item)),
                        )
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
            LoadingState -> LoadingContent(Modifier.fillMaxSize())
            else -> viewModel.alertTemplate(state)?.let { template ->
                TemplateContent(templateFactories, template, Modifier.fillMaxSize())
            }
        }
    }
}

/**
 * The layout's blocks (those the layout came with, then the pages the view model's layout pager fetches),
 * one row each, drawn by the block renderer. A layout block's items are the ones the
 * layout came with (its first item pages), then the pages the view model's block pager fetches; a
 * third-party block has none. An item's primary
 * action and a block's own action go to the view model's target handling, an item's own action (its
 * bookmark button) to the view model's bookmark effect; an item's more action
 * opens its contextual actions (as the legacy screen's long click). Only the first block may take
 * the focus by itself, when the screen asks for the focus.
 */
@Composable
private fun BlocksContent(
    blocks: Flow<PagingData<Any>>,
    pagedBlock: (Block.LayoutBlock) -> PaginatedBlock,
    config: ZalraTiaConfig,
    blockRenderer: BlockRenderer,
    lazyListState: LazyListState,
    onTarget: (Target, Block, Item?) -> Unit,
    onItemSecondaryAction: (PaginatedBlock, Item, Int) -> Unit,
    onItemMore: (Block, Item) -> Unit,
    modifier: Modifier,
) {
    val bookmarkStates = remember { ScrollHolder() }
    val pagedBlocks = blocks.collectAsLazyPagingItems()
    LazyColumn(modifier = modifier, state = lazyListState) {
        items(pagedBlocks.itemCount, key = pagedBlocks.itemKey { (it as Block).id }) { index ->
            val block = pagedBlocks[index] as Block? ?: return@items
            val paginatedBlock = remember(block) {
                (block as? Block.LayoutBlock)?.let(pagedBlock) ?: PaginatedBlock(block, flowOf(PagingData.empty<Item>()))
            }
            blockRenderer.render(
                paginatedBlock = paginatedBlock,
                downloadStates = emptyMap(),
                bookmarkStates = bookmarkStates,
                onItemPrimaryActionClick = { item -> item.action?.let { onTarget(it.target, block, item) } },
                onItemSecondaryActionClick = { item, index -> onItemSecondaryAction(paginatedBlock, item.withBookmarks(bookmarkStates), index) },
                onItemMoreActionClick = { item -> onItemMore(block, item) },
                onItemOverlayClick = { _ -> },
                onExpandActionClick = { (block as? Block.LayoutBlock)?.action?.let { onTarget(it.target, block, null) } },
                canSelfFocus = config.shouldRequestFocus && index == 0,
            )
        }
    }
}

/**
 * The item with its bookmark actions in the state that a press on a bookmark button asks for: the opposite of what the
 * button shows (its stored state over the item's own, as BookmarkCallToAction reads it).
 */
private fun Item.withBookmarks(bookmarkStates: ScrollHolder): Item = (this as? ClassicItem)?.let { classic ->
    classic.copy(secondaryActions = classic.secondaryActions.map { action ->
        val target = action?.target as? Target.App.Bookmark ?: return@map action
        val shown = bookmarkStates.entries[target.details.id] as Boolean? ?: target.details.isBookmarked
        action.copy(target = target.copy(details = target.details.copy(isBookmarked = !shown)))
    })
} ?: this

/** An alert template (empty layout, failed load), centred above the navigation bar's height. */
@Composable
private fun TemplateContent(
    templateFactories: TemplateFactories,
    contentState: TemplateState,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f, true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            templateFactories.tvAlertViewTemplate.renderAlertContent(contentState)
        }
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}

/** The progress indicator, centred above the navigation bar's height. */
@Composable
private fun LoadingContent(modifier: Modifier) {
    Column(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f, true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ProgressIndicators.indeterminateIndicator()
        }
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
