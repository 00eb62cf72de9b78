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
import epg.EpgDates
import epg.Timeline
import com.obnomex.feature.epg.domain.entity.EpgAnchorOptions
import kotlinx.coroutines.flow.Flow
import util.collections.EntryList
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
    // The guide's content and its error show the same grid; the error's grid has no channels.
    val grid: @Composable (Flow<PagingData<EpgChannel>>, EntryList<EpgAnchorOptions>, EpgDates, Timeline, Boolean, Float?) -> Unit =
        { channels, topNavEntries, dates, requestedDay, scrollToCurrentTime, scrollToTimeOffset ->
            views.viewAnimator.displayedChild = 0
            BrushedContainer {
                EpgGrid(
                    channels = channels,
                    topNavEntries = topNavEntries,
                    dates = dates,
                    dateClick = { viewModel.selectDate(it, fallbackOnCurrent = false) },
                    epgGridStyle = gridStyle,
                    epgBoxClick = onBoxClick,
                    channelClick = viewModel::onChannelClicked,
                    liveClick = viewModel::scrollToNow,
                    timeline = requestedDay,
                    isFocusInside = showFocus,
                    autoScrollToNow = scrollToCurrentTime,
                    resourceManager = resourceManager,
                    zalraTiaResourceManager = zalraTiaResourceManager,
                    tabFocusLostAction = { EpgFragmentLambda(fragment, 2).invoke() },
                    scrollToNowRequest = scrollRequest,
                    tabAction = { EpgFragmentLambda(fragment, 3).invoke() },
                    onHourLoad = { viewModel.reload(fallbackOnCurrent = false) },
                    initialScrollOffset = scrollToTimeOffset,
                    onRetry = { viewModel.saveScrollPosition(it as Float) },
                )
            }
        }
    when (val state = uiState) {
        is EpgViewModel.EpgUiState.Content -> grid(
            state.epgChannelsFlow, state.topNavEntries, state.dates, state.requestedDay, state.scrollToCurrentTime,
            state.scrollToTimeOffset,
        )
        is EpgViewModel.EpgUiState.Error -> grid(
            remember { flowOf(PagingData.empty<EpgChannel>()) }, state.topNavEntries, state.dates, state.requestedDay,
            state.scrollToCurrentTime, null,
        )
        is EpgLoadingState -> views.viewAnimator.displayedChild = 1
        else -> views.viewAnimator.displayedChild = 2
    }
}
