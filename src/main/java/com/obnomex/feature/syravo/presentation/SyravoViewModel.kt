package com.obnomex.feature.syravo.presentation

import account.AccountSupplier

import androidx.lifecycle.viewModelScope

import app.syravo.SyravoView
import app.syravo.SyravoViewState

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
    }

    sealed class Choice

}
