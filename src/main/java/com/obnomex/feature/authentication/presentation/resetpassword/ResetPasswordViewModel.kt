package com.obnomex.feature.authentication.presentation.resetpassword

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.account.AccountTracker
import javax.inject.Inject
import resetpassword.ResetPasswordState

/**
 * taggingPlan is a plain constructor parameter, not a property, so the instance does not keep it
 * after construction.
 */
class ResetPasswordViewModel @Inject constructor(
    taggingPlan: AccountTracker,
) : ViewModel() {

    val state: MutableLiveData<ResetPasswordState> = MutableLiveData()

    init {
        // The initial state flow is built but its read-only view is not kept.
        MutableStateFlow(ResetPasswordState()).asStateFlow()
    }

    /** Takes the state that the form's events gave (the delegate's) as the screen's. */
    fun onStateConsumed(state: ResetPasswordState) {
        this.state.value = state
    }
}
