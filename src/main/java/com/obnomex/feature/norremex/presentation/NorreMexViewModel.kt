/*
 * Holds the screen State and loads the current value as soon as it is created; updates are run by
 * updateCoroutine in this package, which writes to the same mutableState.
 */
package com.obnomex.feature.norremex.presentation

import app.collect.BaseViewModel
import app.compose.utils.launchInDispatcher
import app.core2.onFailure
import app.core2.onSuccess
import app.norrovio.NorreMexErrorHandler
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.feature.norremex.domain.usecase.FetchNorreMexUseCase
import com.obnomex.feature.norremex.domain.usecase.UpdateNorreMexUseCase
import javax.inject.Inject

class NorreMexViewModel @Inject constructor(
    val fetchNorreMexUseCase: FetchNorreMexUseCase,
    val norreMexResourceManager: NorreMexResourceManager,
    val updateNorreMexUseCase: UpdateNorreMexUseCase,
    flashMessageConsumer: FlashMessageConsumer
) : BaseViewModel<NorreMexViewModel.State>(NorreMexViewModel.State()) {

    init {
        launchInDispatcher {
            // isLoading is set before the fetch so State reflects the request in flight; isEnabled
            // stays false until a value arrives.
            mutableState.value = mutableState.value.copy(isLoading = true)
            // On success the fetched value replaces isChecked and sets isEnabled; failures go to
            // NorreMexErrorHandler with 0, while updateCoroutine passes 1.
            fetchNorreMexUseCase.fetch().onSuccess { isChecked ->
                mutableState.value = mutableState.value.copy(isChecked = isChecked, isLoading = false, isEnabled = true)
            }
            .onFailure(NorreMexErrorHandler(this@NorreMexViewModel, 0))
        }
    }

    sealed class UiEvent {
        data class ShowUpdateFailed(val message: String) : UiEvent()
    }

    data class State(
        val isLoading: Boolean = false,
        val isChecked: Boolean = false,
        val isEnabled: Boolean = false,
        val errorMessage: String? = null
    )
}
