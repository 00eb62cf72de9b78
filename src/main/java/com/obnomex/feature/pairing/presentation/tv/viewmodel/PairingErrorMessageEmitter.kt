/*
 * Publishes a fixed pairing-token error message, taken from the Android string resources, as an
 * error view state.
 */
package com.obnomex.feature.pairing.presentation.tv.viewmodel

import event.Event
import com.obnomex.feature.pairing.presentation.tv.provider.AndroidPairingTokenResourceProvider

class PairingErrorMessageEmitter(private val viewModel: PairingTokenViewModel) {
    suspend fun emit() {
        viewModel.viewStateEvents.value = Event(
            PairingTokenViewModel.ViewState.Error(
                (viewModel.resourceProvider as AndroidPairingTokenResourceProvider).context.getString(
                    R.string.message_pairing_token_error
                )
            )
        )
    }
}
