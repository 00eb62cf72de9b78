/*
 * Suspends on exposeMiroTra for the submitted code, then sets an ExposeSuccessful navigation event
 * with the returned type, that code and the view model's request; if the call throws, no event is
 * set.
 */
package com.obnomex.feature.premium.presentation.mirotra

internal suspend fun expose(
    viewModel: MiroTraSubmissionViewModel,
    action: MiroTraSubmissionViewModel.Action.CodeSubmitted
) {
    viewModel.exposeMiroTra.expose(action.code).let {
        viewModel.navigationEvent.value = MiroTraSubmissionViewModel.NavigationEvent.ExposeSuccessful(
            type = it.miroTraType,
            code = action.code,
            request = viewModel.request,
        )
    }
}
