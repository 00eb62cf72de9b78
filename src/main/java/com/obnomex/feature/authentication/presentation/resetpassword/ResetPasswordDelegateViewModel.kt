package com.obnomex.feature.authentication.presentation.resetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.account.AccountTracker
import javax.inject.Inject
import resetpassword.ResetPasswordState

/**
 * The constructor is internal, so instances come only from code in this module, such as its
 * factory.
 */
class ResetPasswordDelegateViewModel @Inject internal constructor(
    val taggingPlan: AccountTracker,
) : ViewModel() {

    val state: MutableLiveData<ResetPasswordState> = MutableLiveData()
}
