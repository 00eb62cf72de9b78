/*
 * Drives the code prompt's effect stream. It first emits the initial state into the LiveData
 * scope, then collects the view model's events with an event handler that shares this scope, view
 * model and both use cases.
 */
package com.obnomex.feature.parentalcontrol.presentation

import androidx.lifecycle.LiveDataScope
import com.obnomex.feature.parentalcontrol.domain.usecase.CheckParentalCodeUseCase
import com.obnomex.feature.parentalcontrol.domain.usecase.ParentalCodeLockAudioUseCase

internal class ParentalCodePromptCollector(
    private val scope: LiveDataScope<ParentalCodePromptViewModel.Effect>,
    private val viewModel: ParentalCodePromptViewModel,
    private val checkParentalCodeUseCase: CheckParentalCodeUseCase,
    private val parentalCodeLockAudioUseCase: ParentalCodeLockAudioUseCase
) {

    suspend fun collect() {
        // Emitted before collecting, so observers get the initial state before any reaction to an
        // event.
        scope.emit(ParentalCodePromptInitialState)
        viewModel.events.collect(ParentalCodePromptEventHandler(scope, viewModel, checkParentalCodeUseCase, parentalCodeLockAudioUseCase))
    }
}
