/*
 * Asks the screen to open the main downloads target by posting a one-shot navigation request,
 * wrapped in Event2, to the view model's results.
 */
package com.obnomex.shared.common.feature.layout.presentation

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.presentation.NavigationRequest
import app.lifecycle.Event2

class NavigateToDownloadsAction(private val viewModel: AppDestinationViewModel) : () -> Unit {
    override fun invoke() {
        Event2(AppDestinationViewModel.NavigationResult.Request(
            NavigationRequest.TargetRequest(Target.App.Downloads("main"), null, false, false),
        )).let(viewModel.mutableResults::postValue)
    }
}
