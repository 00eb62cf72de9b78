package epg.tv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.paging.PagingData
import app.epg.grid.EpgGrid
import app.epg2.rememberEpgGridStyle
import app.layout.legacy.ZalraTiaResourceManager
import app.player5.BrushedContainer
import com.obnomex.feature.epg.presentation.EpgLoadingState
import com.obnomex.feature.epg.presentation.EpgViewModel
import com.obnomex.feature.epg.presentation.tv.EpgFragment
import epg.EpgBox
import epg.EpgChannel
import kotlinx.coroutines.flow.flowOf
import resources.EpgResourceManager
import scope.ScopeFactory

/**
 * The EPG screen's compose content (Kotlin form of the listed EpgScreenContent and of EpgGridLambda's
 * grid body): the view model's state picks the view animator's child (content and error 0, loading 1,
 * any other state 2); content and error draw the grid, an error with no channels, so the grid shows
 * its retry row. Focus shows in the grid unless a programme is open in the drawer.
 */
@Composable
fun EpgScreen(fragment: EpgFragment, views: EpgFragment.Views) {
    val viewModel = fragment.viewModel
    val uiState by remember(viewModel) { viewModel.uiState.asFlow() }.collectAsState(viewModel.uiState.value)
    val scrollEvent by remember(viewModel) { viewModel.scrollEvents.asFlow() }.collectAsState(null)
    val gridStyle = rememberEpgGridStyle()
    val scope = remember(fragment) { ScopeFactory.getScope(fragment) }
    val resourceManager = remember(scope) { scope.getInstance(EpgResourceManager::class.java) }
    val zalraTiaResourceManager = remember(scope) { scope.getInstance(ZalraTiaResourceManager::class.java) }
    val showFocus = !fragment.programOpenState.value
    // The scroll request (the current time's anchor) is taken once; the grid scrolls on each new one.
    val scrollRequest = scrollEvent?.getContentIfNotHandled()
    val onBoxClick: Function2<Any?, Any?, Unit> = { box, channel -> viewModel.onBoxClicked(box as EpgBox, channel as EpgChannel) }
    when (val state = uiState) {
        is EpgViewModel.EpgUiState.Content -> {
            views.viewAnimator.displayedChild = 0
            BrushedContainer {
                EpgGrid(
                    channels = state.epgChannelsFlow,
                    topNavEntries = state.topNavEntries,
                    dates = state.dates,
                    dateClick = { viewModel.selectDate(it, fallbackOnCurrent = false) },
                    epgGridStyle = gridStyle,
                    epgBoxClick = onBoxClick,
                    channelClick = viewModel::onChannelClicked,
                    liveClick = viewModel::scrollToNow,
                    timeline = state.requestedDay,
                    isFocusInside = showFocus,
                    autoScrollToNow = state.scrollToCurrentTime,
                    resourceManager = resourceManager,
                    zalraTiaResourceManager = zalraTiaResourceManager,
                    tabFocusLostAction = { EpgFragmentLambda(fragment, 2).invoke() },
                    scrollToNowRequest = scrollRequest,
                    tabAction = { EpgFragmentLambda(fragment, 3).invoke() },
                    onHourLoad = { viewModel.reload(fallbackOnCurrent = false) },
                    initialScrollOffset = state.scrollToTimeOffset,
                    onRetry = { viewModel.saveScrollPosition(it as Float) },
                )
            }
        }
        is EpgViewModel.EpgUiState.Error -> {
            views.viewAnimator.displayedChild = 0
            BrushedContainer {
                EpgGrid(
                    channels = remember { flowOf(PagingData.empty<EpgChannel>()) },
                    topNavEntries = state.topNavEntries,
                    dates = state.dates,
                    dateClick = { viewModel.selectDate(it, fallbackOnCurrent = false) },
                    epgGridStyle = gridStyle,
                    epgBoxClick = onBoxClick,
                    channelClick = viewModel::onChannelClicked,
                    liveClick = viewModel::scrollToNow,
                    timeline = state.requestedDay,
                    isFocusInside = showFocus,
                    autoScrollToNow = state.scrollToCurrentTime,
                    resourceManager = resourceManager,
                    zalraTiaResourceManager = zalraTiaResourceManager,
                    tabFocusLostAction = { EpgFragmentLambda(fragment, 2).invoke() },
                    scrollToNowRequest = scrollRequest,
                    tabAction = { EpgFragmentLambda(fragment, 3).invoke() },
                    onHourLoad = { viewModel.reload(fallbackOnCurrent = false) },
                    onRetry = { viewModel.saveScrollPosition(it as Float) },
                )
            }
        }
        is EpgLoadingState -> views.viewAnimator.displayedChild = 1
        else -> views.viewAnimator.displayedChild = 2
    }
}
