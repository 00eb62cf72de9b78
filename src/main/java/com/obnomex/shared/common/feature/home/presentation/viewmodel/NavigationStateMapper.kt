/*
 * Builds the home screen's content state from a loaded navigation list and the refresh request
 * that produced it. The selected index is always the entry matched by the home-layout test, or 0.
 * What varies is the selection event. There is no selection without a request, a forced selection
 * at the request's position when the list contains it, and otherwise a default selection that
 * carries the request itself.
 */
package com.obnomex.shared.common.feature.home.presentation.viewmodel

import android.os.SystemClock
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import event.Event
import kotlinx.collections.immutable.ImmutableList
import io.reactivex.rxjava3.functions.Function

class NavigationStateMapper(
    val request: HomeViewModel.RefreshData,
    val viewModel: HomeViewModel
) : Function<ImmutableList<NavigationEntry>, HomeViewModel.ContentState.Content> {

    override fun apply(navigationList: ImmutableList<NavigationEntry>): HomeViewModel.ContentState.Content {
        val navigationRequest = request.navigationRequest
        val navigationContext = request.navigationContext
        // Stays -1 when there is no navigation request to locate.
        val originIndex = navigationRequest?.let { request ->
            HomeViewModel.indexOfRequest(navigationList, request)
        } ?: -1
        // The home entry is the layout targeting the "home" alias
        val homeIndex = navigationList.indexOfFirst { entry ->
            val target = entry.target
            target is Target.Layout && target.alias == "alias" && target.path == "home"
        }
        // Without a matching home entry the first item is selected, so the index is 0 even for an
        // empty list.
        val index = if (homeIndex > -1) homeIndex else 0
        // elapsedRealtime counts from boot and is not shifted by wall-clock changes, so the start
        // time suits measuring durations.
        val startTime = SystemClock.elapsedRealtime()
        return when {
            navigationRequest == null -> HomeViewModel.ContentState.Content(
                navigationContext = navigationContext,
                items = navigationList,
                selectedIndex = index,
                selectionEvent = Event(NoSelection),
                startTime = startTime
            )

            // For example, a request found at position 3 gives ForcedSelection(3), while
            // selectedIndex still points at the home entry.
            originIndex > -1 -> HomeViewModel.ContentState.Content(
                navigationContext = navigationContext,
                items = navigationList,
                selectedIndex = index,
                selectionEvent = Event(HomeViewModel.SelectionState.ForcedSelection(originIndex)),
                startTime = startTime
            )

            else -> HomeViewModel.ContentState.Content(
                navigationContext = navigationContext,
                items = navigationList,
                selectedIndex = index,
                selectionEvent = Event(HomeViewModel.SelectionState.DefaultSelection(navigationRequest)),
                startTime = startTime
            )
        }
    }
}
