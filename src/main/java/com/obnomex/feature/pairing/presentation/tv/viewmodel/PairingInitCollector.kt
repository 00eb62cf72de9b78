/*
 * Handles a freshly fetched pairing token: it publishes the awaited modes, tags the retrieval,
 * emits the token and QR deep link as an event, then observes the token's status.
 */
package com.obnomex.feature.pairing.presentation.tv.viewmodel

import com.obnomex.component.authentication.domain.TvAuthenticationModes
import event.Event
import kotlinx.coroutines.Deferred
import pairing4.PairingToken

class PairingInitCollector(
    private val repository: Deferred<List<TvAuthenticationModes>>,
    private val viewModel: PairingTokenViewModel,
) {
    suspend operator fun invoke(token: PairingToken) {
        // Suspends until the mode lookup, started beside the token fetch, finishes.
        viewModel.uiStateFlow.value = repository.await()
        viewModel.pairingAuthenticationTaggingPlan.reportTokenRetrieved()
        // setValue, not postValue, so this must run on the main thread, as viewModelScope's
        // dispatcher does.
        viewModel.viewStateEvents.setValue(
            Event(
                PairingTokenViewModel.ViewState.DefaultMethodTokenRetrieved(
                    token = token.token,
                    qrCodeDeepLink = token.qrCodeUri,
                ),
            ),
        )
        viewModel.observeToken(token.token)
    }
}
