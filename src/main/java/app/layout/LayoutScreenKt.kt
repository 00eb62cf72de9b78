/*
 * Renders a view-model-driven layout screen. It loads its configuration, passes navigation
 * requests to the caller and crossfades between a paged downloads list, a template view and a
 * loading indicator, depending on the current UI state. LayoutScreen picks one of the three
 * content composables and wires the view model's handlers into it. In the downloads list, the
 * block renderer draws each paged item together with a call-to-action state derived from the
 * download manager's status for that item's id. The template and loading views share one layout: a
 * centered column filling the space above a spacer sized to the navigation bar inset.
 */
package app.layout

import app.callaction.CompletedState
import app.tornado2.DownloadState
import app.callaction.DownloadingState
import app.callaction.FailedState
import app.callaction.IdleState
import app.callaction.PausedState
import app.callaction.PreparingState
import app.callaction.ScrollHolder
import app.entity.ActionResolver
import app.entity.ZalraTiaConfig
import app.entity.LayoutContent
import com.obnomex.component.navigation.presentation.NavigationRequest
import app.layout.LayoutScreen
import app.ui.components2.TemplateFactories
import app.ui.components2.TemplateState
import app.atom.ProgressIndicators
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.feature.offline.domain.DownloadManager
import com.obnomex.tornado.compose.BlockRenderer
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems

/**
 * Draws the paged downloads as a lazy list, giving each item, its call-to-action state and
 * per-item callbacks to the block renderer; each callback closes over the item and the download
 * state it was drawn with.
 */
@Composable
fun DownloadsContent(
    state: LayoutScreen.ContentState.Downloads,
    actionResolver: ActionResolver,
    blockRenderer: BlockRenderer,
    modifier: Modifier = Modifier,
    isStandalone: Boolean,
    lazyListState: LazyListState,
    onRetry: () -> Unit,
    onItemClick: (LayoutContent) -> Unit,
    onItemFocus: (LayoutContent) -> Unit,
    onDownloadClick: (LayoutContent, DownloadState) -> Unit,
    onDownloadMenuClick: (LayoutContent, DownloadState, Int) -> Unit,
    onDeleteClick: (LayoutContent, DownloadState) -> Unit,
    onPauseClick: (LayoutContent, DownloadState) -> Unit,
    ) {
        val pagingItems = state.items.collectAsLazyPagingItems()
        // Maps each download status to the state shown by its call-to-action.
        val downloadStates = remember {
            // remember has no keys, so this map is built from state.downloadStates on first
            // composition and kept while this composable stays in composition.
            mutableStateOf(
                state.downloadStates.mapValues { (_, status) ->
                    when (status) {
                        DownloadManager.Status.Idle -> IdleState
                        DownloadManager.Status.Preparing -> PreparingState
                        is DownloadManager.Status.Downloading -> DownloadingState(status.progress)
                        is DownloadManager.Status.Paused -> PausedState(status.progress)
                        is DownloadManager.Status.Error -> FailedState
                        is DownloadManager.Status.Completed -> CompletedState
                        // Several statuses share a state: Error and Expired both show FailedState,
                        // and Preparing, Queued and Removing all show PreparingState; only
                        // Downloading and Paused carry their progress along.
                        DownloadManager.Status.Expired -> FailedState
                        is DownloadManager.Status.Queued -> PreparingState
                        DownloadManager.Status.Removing -> PreparingState
                    }
                }
            )
        }
        // One holder is shared by every rendered block and survives recomposition.
        val scrollHolder = remember { ScrollHolder() }
        // Remembered: the same holder is kept across recompositions.
        var hasAlreadyFocused by remember { BooleanDelegate(false) }
        LazyColumn(
            modifier = modifier,
            state = lazyListState,
        ) {
            // Paging placeholders come back as null, and such rows render nothing rather than an
            // empty block.
            items(count = pagingItems.itemCount) { index ->
                val content = pagingItems[index] ?: return@items
                // An item whose id has no entry in the map, for example one the download manager
                // never reported, is shown as idle.
                val downloadState = downloadStates.value[content.id] ?: IdleState
                blockRenderer.Render(
                    content = content,
                    downloadState = downloadState,
                    isStandalone = isStandalone,
                    scrollHolder = scrollHolder,
                    actionResolver = actionResolver,
                    onRetry = onRetry,
                    onClick = { onItemClick(content) },
                    onFocus = {
                        if (!hasAlreadyFocused) {
                            // The flag is set before calling back, so focus moving to a later item
                            // does not reach onItemFocus again; only the first item focused is
                            // reported.
                            hasAlreadyFocused = true
                            onItemFocus(content)
                        }
                    },
                    onDownloadClick = { onDownloadClick(content, downloadState) },
                    onDownloadMenuClick = { position -> onDownloadMenuClick(content, downloadState, position) },
                    onDeleteClick = { onDeleteClick(content, downloadState) },
                    onPauseClick = { onPauseClick(content, downloadState) },
                )
            }
        }
}

/**
 * Entry point: starts loading, forwards navigation, collects the UI state and chooses which
 * content to show for it.
 */
@Composable
fun LayoutScreen(
    viewModel: ZalraTiaViewModel,
    layoutConfig: ZalraTiaConfig,
    actionResolver: ActionResolver,
    blockRenderer: BlockRenderer,
    templateFactories: TemplateFactories,
    modifier: Modifier = Modifier,
    isStandalone: Boolean = false,
    onNavigationRequest: (NavigationRequest) -> Unit,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    // Runs load once per distinct combination of these keys; changing the view model, config or
    // resolver cancels the running effect and loads again.
    LaunchedEffect(viewModel, layoutConfig, actionResolver) {
        viewModel.load(layoutConfig, actionResolver)
    }
    val navigationRequests = viewModel.navigationRequests
    // Keyed on the flow object, so collection restarts only if the view model exposes a different
    // flow, and stops when the screen leaves composition.
    LaunchedEffect(navigationRequests) {
        viewModel.navigationRequests.collect { onNavigationRequest(it) }
    }
    // Each new state value becomes the crossfade's target below.
    val screenState by viewModel.uiState.collectAsState()

    // Crossfade keeps the outgoing state's content on screen while fading to the new one, so two
    // branches can be composed at once during the transition; any state other than Downloads or
    // Template falls through to the loading view.
    Crossfade(
        targetState = screenState,
        modifier = modifier.fillMaxSize(),
        label = "Layout screen state crossfade",
    ) { contentState ->
        when (contentState) {
            is LayoutScreen.ContentState.Downloads -> DownloadsContent(
                state = contentState,
                actionResolver = actionResolver,
                blockRenderer = blockRenderer,
                isStandalone = isStandalone,
                lazyListState = lazyListState,
                onRetry = viewModel::onRetry,
                onItemClick = viewModel::onItemClick,
                onItemFocus = viewModel::onItemFocus,
                onDownloadClick = viewModel::onDownloadClick,
                onDownloadMenuClick = viewModel::onDownloadMenuClick,
                onDeleteClick = viewModel::onDeleteClick,
                onPauseClick = viewModel::onPauseClick,
            )
            is LayoutScreen.ContentState.Template -> TemplateContent(
                actionResolver = actionResolver,
                onBackClick = viewModel::onRetry,
                templateFactories = templateFactories,
                contentState = contentState.template,
                modifier = Modifier.fillMaxSize(),
            )
            else -> LoadingContent(
                actionResolver = actionResolver,
                modifier = Modifier.fillMaxSize(),
                onBackClick = viewModel::onRetry,
            )
        }
    }
}

/**
 * Shows the template centered in the space above the navigation bar.
 */
@Composable
fun TemplateContent(
    actionResolver: ActionResolver,
    onBackClick: () -> Unit,
    templateFactories: TemplateFactories,
    contentState: TemplateState,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        // weight(1f, true) gives this column all height left after the spacer, so content is
        // centered within the area above the navigation bar rather than the whole screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f, true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The renderer draws the given template state inside the centered column.
            templateFactories.renderer().arguments(contentState)
        }
        // Reserves exactly the height of the navigation bar inset; with no inset it takes no
        // height.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}

/**
 * Same layout as TemplateContent, with an indeterminate progress indicator in place of the
 * template.
 */
@Composable
fun LoadingContent(
    actionResolver: ActionResolver,
    modifier: Modifier,
    onBackClick: () -> Unit,
) {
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
