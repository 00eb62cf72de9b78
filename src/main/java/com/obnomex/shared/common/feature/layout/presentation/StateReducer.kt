/*
 * Maps each layout result to a screen state and posts at most one navigation as a side effect.
 * First it chooses the navigation: a Redirection for a layout of some other entity, or a Pass for
 * the requested app or for an ignored error. Then it returns Idle, or an alert built from the
 * error.
 */
package com.obnomex.shared.common.feature.layout.presentation

import android.os.SystemClock
import app.lifecycle.Event2
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.presentation.LegacyAlertModelFactory
import com.obnomex.component.navigation.domain.LoadedAppDestination
import com.obnomex.shared.common.feature.layout.presentation.AppDestinationViewModel.AlertResult
import com.obnomex.shared.common.feature.layout.presentation.AppDestinationViewModel.LayoutResult
import com.obnomex.shared.common.feature.layout.presentation.AppDestinationViewModel.NavigationResult
import com.obnomex.shared.common.feature.layout.presentation.AppDestinationViewModel.Request

/**
 * Publishes the navigation matching a layout result and maps the result to the state to display:
 * an alert for errors that are not ignored, [Idle] otherwise.
 */
class  StateReducer( private val viewModel: AppDestinationViewModel,  private val request: Request) :
    io.reactivex.rxjava3.functions.Function<LayoutResult, Any> {
    override fun apply(result: LayoutResult): Any {
        // Destructuring takes the first two Request components, the destination and ignoreErrors;
        // the restored flag is read from the constructor request further down.
        val (destination, ignoreErrors) = result.request
        val app = destination.target
        val layout = (result as? LayoutResult.Success)?.layout
        var navigation: NavigationResult? = null
        // A layout describing another entity than the requested app is a redirection
        if (layout != null
            && (app.id != layout.entity.id || layout.entity.type != "app")
        ) {
            // The redirecting layout is cached first, so the Redirection can carry a handle to it.
            val handle: LayoutCacheHandle =  viewModel.layoutCacheConsumer.cacheLayout(layout, false)
            navigation = NavigationResult.Redirection(destination, handle)
        } else if (layout != null || ignoreErrors) {
            if (layout != null) {
                // The last value is the milliseconds since the view model was created; for
                // example, creation at 10000 and a clock reading of 10850 give 850.
                viewModel.taggingPlan.onEventTracked(layout, app.name, layout.entity.type, layout.entity.id, SystemClock.elapsedRealtime() - viewModel.startTime)
            }
            val loadedDestination = LoadedAppDestination(app, destination.label, destination.navigation, destination.callbackTarget)
            navigation = NavigationResult.Pass(loadedDestination)
        }
        // A restored Pass is not posted again, while a restored Redirection still is; an error
        // that is not ignored leaves navigation null, so nothing is posted.
        if (navigation != null && (!request.restored || navigation !is NavigationResult.Pass)) {
            viewModel.mutableResults.postValue(Event2(navigation))
        } // Else we restored a pass destination, so we shouldn't navigate to it again
        return when (result) {
            is LayoutResult.Success -> Idle
            is LayoutResult.Error -> if (result.request.ignoreErrors) {
                Idle
            } else {
                // Only errors that are not ignored reach here; the retry and downloads actions
                // both get the view model so they can act on it.
                val state = LegacyAlertModelFactory.AlertState.Error(
                    error = result.error, isDownloadToGoEnabled = result.isDownloadToGoEnabled,
                    retryAction = ClearSelectedTargetAction(viewModel),
                    goToDownloadsAction = NavigateToDownloadsAction(viewModel))
                AlertResult.Error(viewModel.legacyAlertModelFactory.toAlertModel(state))
            }
        }
    }
}
