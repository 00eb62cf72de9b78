/*
 * Reacts to code prompt events by pushing effects into the LiveData scope. Each Submitted event
 * first emits the checking state, then starts HandleCheckResultCoroutine in the view model's
 * scope. The launched job is stored in the view model's currentJob, so the next submission finds
 * and cancels it.
 */
package com.obnomex.feature.parentalcontrol.presentation

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import com.obnomex.feature.parentalcontrol.domain.usecase.CheckParentalCodeUseCase
import com.obnomex.feature.parentalcontrol.domain.usecase.ParentalCodeLockAudioUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ParentalCodePromptEventHandler(
    private val scope: LiveDataScope<ParentalCodePromptViewModel.Effect>,
    private val viewModel: ParentalCodePromptViewModel,
    private val checkParentalCodeUseCase: CheckParentalCodeUseCase,
    private val parentalCodeLockAudioUseCase: ParentalCodeLockAudioUseCase
) : FlowCollector<ParentalCodePromptViewModel.Event> {
    override suspend fun emit(value: ParentalCodePromptViewModel.Event) {
        // Only Submitted is handled; any other event is ignored.
        when (value) {
            is ParentalCodePromptViewModel.Event.Submitted -> {
                scope.emit(ParentalCodePromptCheckingState)

                // Cancelling before relaunching leaves only the newest submission's check tracked,
                // and stops an older one still in progress.
                viewModel.currentJob?.cancel()
                viewModel.currentJob = viewModel.viewModelScope.launch { HandleCheckResultCoroutine(viewModel, value, scope, checkParentalCodeUseCase, parentalCodeLockAudioUseCase) }
            }
        }
    }
}
