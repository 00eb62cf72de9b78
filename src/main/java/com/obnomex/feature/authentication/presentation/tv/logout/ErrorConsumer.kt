/*
 * Turns any logout failure into an Error state; the Throwable is not read.
 */
package com.obnomex.feature.authentication.presentation.tv.logout

import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val viewModel: LogoutDialogViewModel) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // The cast requires an AndroidLogoutResourceManager and throws otherwise.
        val resourceManager = viewModel.resourceManager as AndroidLogoutResourceManager
        // Title and button text reuse the same ids as the Idle title and negative button.
        viewModel.state.value = LogoutDialogViewModel.UiState.Error(
            title = resourceManager.context.getString(2132018439),
            message = resourceManager.context.getString(2132018024),
            buttonText = resourceManager.context.getString(2132018022)
        )
    }
}
