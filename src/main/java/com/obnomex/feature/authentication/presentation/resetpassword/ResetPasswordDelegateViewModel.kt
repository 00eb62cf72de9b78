package com.obnomex.feature.authentication.presentation.resetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.account.AccountTracker
import javax.inject.Inject
import resetpassword.ResetPasswordState
import com.obnomex.feature.form.domain.model.ChangePasswordFormDestination
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.presentation.FormEvent
import com.obnomex.feature.form.presentation.FormNavigation

/**
 * The constructor is internal, so instances come only from code in this module, such as its
 * factory.
 */
class ResetPasswordDelegateViewModel @Inject internal constructor(
    val taggingPlan: AccountTracker,
) : ViewModel() {

    val state: MutableLiveData<ResetPasswordState> = MutableLiveData()

    /**
     * The form's events: once the reset is sent the form navigates to its confirmation with the
     * e-mail entered, which becomes the screen's state (the confirmation view). Others are ignored.
     */
    fun onFormAction(event: FormEvent) {
        val navigation = (event as? FormEvent.Navigate)?.navigation as? FormNavigation.NavigateToScreen ?: return
        if (navigation.destinationScreen != ChangePasswordFormDestination.ResetPasswordConfirmation) return
        val email = navigation.valueFieldsToTransfer.filterIsInstance<EmailInputField>().firstOrNull()?.value
        state.value = ResetPasswordState(email.orEmpty(), currentView = 1)
    }
}
