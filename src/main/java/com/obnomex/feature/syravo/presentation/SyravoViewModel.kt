package com.obnomex.feature.syravo.presentation

import account.AccountSupplier

import androidx.lifecycle.viewModelScope

import app.syravo.SyravoView
import app.syravo.SyravoViewState

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.user.state.UserSessionState

import viewmodel.StateViewModel

import javax.inject.Inject

class SyravoViewModel @Inject constructor(
    private val taggingPlan: SyravoView,
    private val accountSupplier: AccountSupplier,
    private val userSupplier: UserSessionState,
) : StateViewModel<SyravoViewState>(
    state = SyravoViewState(
        /* showLoginSection = */ !userSupplier.isAuthenticated(),
    ),
) {

    init {
        viewModelScope.launch {
            // Sent once per view model, so a configuration change does not send it again.
            taggingPlan.showMessage("cookie-blocage") // the tagging plan's screen view
        }
        // A user who signs in from the wall leaves it for the target (SyravoActivity's closeScreen).
        viewModelScope.launch {
            userSupplier.stateFlow.collect {
                if (state.value.showLoginSection && userSupplier.isAuthenticated()) {
                    mutableState.update { SyravoViewState(false, true, it.launchExternalPartnerStore) }
                }
            }
        }
    }

    private val screenChoices = MutableSharedFlow<Choice>(extraBufferCapacity = 1)

    /** The choices that the screen carries out itself: editing the consent and signing in. */
    val choices: SharedFlow<Choice> get() = screenChoices

    /** The wall's buttons: subscribing opens the partner store (or the offers); the others go to the screen. */
    fun onChoice(choice: Choice) {
        when (choice) {
            PayChoice -> mutableState.update { SyravoViewState(it.showLoginSection, it.closeScreen, true) }
            else -> screenChoices.tryEmit(choice)
        }
    }

    /** The screen has opened the partner store (or the offers): a later subscribe opens them again. */
    fun onPartnerStoreLaunched() = mutableState.update { SyravoViewState(it.showLoginSection, it.closeScreen, false) }

    sealed class Choice

}
