/*
 * Drives the e-mail validation screen. It sends a verification code to the signed-in account and
 * shows the address and screen texts in a StateFlow of EmailValidationState. On Check or Verify,
 * it resolves the account's next step and emits it on a channel. EmailValidationInit must come
 * first: it stores the entry point that titles read, and Check and Verify assert it is non-null.
 * Failures in sending, checking or verifying become an error section in the state through
 * showError.
 */
package com.obnomex.feature.authentication.presentation.emailvalidation

import account.AccountRepository
import account.AccountSupplier
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.feature.authentication.data.emailvalidation.EmailValidationResourcesProviderImpl
import com.obnomex.plugin.gigya.account.AccountImpl
import com.obnomex.plugin.gigya.profile.ProfileImpl
import com.obnomex.plugin.gigya.register.ZalriVelVerificationCodeRepository
import com.obnomex.component.account.domain.exception.UserNotLoggedException
import app.account.emailvalidation.EmailValidationResourcesProvider
import app.account.emailvalidation.EmailValidationView
import emailvalidation.ChangeEmail
import emailvalidation.Check
import emailvalidation.Continue
import emailvalidation.EmailValidationAction
import emailvalidation.presentation.EmailValidationDataError
import emailvalidation.presentation.EmailValidationInit
import emailvalidation.presentation.EmailValidationState
import emailvalidation.Signal
import emailvalidation.Verify
import event.Event
import app.auth.gigya.GigyaAccountService
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import com.obnomex.component.account.domain.register.RegisterVerificationCodeRepository
import app.auth.step.AuthStep
import app.auth.step.SuccessStep
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase

class EmailValidationViewModel @Inject constructor(
    val accountSupplier: AccountSupplier,
    private val verificationCodeRepository: RegisterVerificationCodeRepository,
    val refreshAccountRepository: AccountRepository,
    val resourceManager: EmailValidationResourcesProvider,
    private val getNextStepUseCase: GetAccountNextStepUseCase,
    val taggingPlan: EmailValidationView,
) : ViewModel() {
    /**
     * Every update copies the current state and replaces it, so collectors see each change as a
     * new object.
     */
    private val mutableState: MutableStateFlow<EmailValidationState> = MutableStateFlow(EmailValidationState())
    val state: StateFlow<EmailValidationState> = mutableState.asStateFlow()

    /**
     * Receives only the SuccessStep posted by Continue, wrapped in Event.
     */
    val events = MutableLiveData<Event<AuthStep>>()

    /**
     * This is a rendezvous channel, so send in Check and Verify suspends until a collector of
     * effectFlow takes the step. receiveAsFlow hands each step to one collector only.
     */
    val effects: Channel<AuthStep> = Channel()
    val effectFlow: Flow<AuthStep> = effects.receiveAsFlow()

    /**
     * HOMEPAGE has its own texts. Every other entry point, including a null one, uses a format
     * string filled with a second string. isVerifying chooses between the two pairs.
     */
    private fun resolveTitle(isVerifying: Boolean): String {
        val context = (resourceManager as EmailValidationResourcesProviderImpl).context
        return if (isVerifying) {
            when (state.value.entryPoint) {
                EmailValidationEntryPoint.HOMEPAGE -> context.getString(2132017754)
                else -> context.getString(2132017752, context.getString(2132017265))
            }
        } else {
            when (state.value.entryPoint) {
                EmailValidationEntryPoint.HOMEPAGE -> context.getString(2132017753)
                else -> context.getString(2132017751, context.getString(2132017265))
            }
        }
    }

    /**
     * Sets the address and the non-verifying title and texts, and leaves any existing error in
     * place.
     */
    private fun showEmail(email: String) {
        val context = (resourceManager as EmailValidationResourcesProviderImpl).context
        mutableState.value = state.value.copy(
            message = context.getString(2132017759),
            email = email,
            title = resolveTitle(false),
            description = context.getString(2132017755),
            verifyButtonText = context.getString(2132017760),
        )
    }

    /**
     * Only the error field changes. Its message falls back to a default string unless
     * getErrorMessage finds a readable validation error.
     */
    fun showError(error: Exception) {
        val context = (resourceManager as EmailValidationResourcesProviderImpl).context
        val message = getErrorMessage(error, context.getString(2132017873))
        mutableState.value = state.value.copy(
            error = EmailValidationDataError(
                message = message,
                primaryButtonText = context.getString(2132017757)
            ),
        )
    }

    /**
     * Only the first validation error of an AccountException is used. A null or empty list, or a
     * text that resolves to null, yields the default.
     */
    private fun getErrorMessage(exception: Exception, default: String): String {
        if (exception is AccountException) {
            val errorMessage = exception.validationErrors?.firstOrNull()
            if (errorMessage != null) {
                val context = (resourceManager as EmailValidationResourcesProviderImpl).context
                return errorMessage.resolveText(context) ?: default
            }
        }
        return default
    }


    fun onAction(action: EmailValidationAction) {
        when (action) {
            Continue -> {
                taggingPlan.showLoading()
                events.value = Event(SuccessStep)
            }
            is EmailValidationInit -> {
                val entryPoint = action.entryPoint
                // The entry point is stored before the code is sent, so the title built by
                // showEmail already sees it.
                viewModelScope.launch {
                    mutableState.value = state.value.copy(entryPoint = entryPoint)
                    sendVerificationCode()
                }
            }
            ChangeEmail -> {
                // Does nothing until Init has stored an entry point.
                state.value.entryPoint?.let {
                    taggingPlan.openEmailValidation(it)
                }
            }
            Check -> viewModelScope.launch {
                try {
                    // The account is refreshed first so the next-step lookup reads the refreshed
                    // account. A failure in either call ends in showError.
                    refreshAccountRepository.refreshAccount()
                    effects.send(getNextStepUseCase.resolveNextStep(state.value.entryPoint!!).await())
                } catch (exception: Exception) {
                    showError(exception)
                }
            }
            Signal -> viewModelScope.launch {
                try {
                    sendVerificationCode()
                } catch (exception: Exception) {
                    showError(exception)
                }
            }
            Verify -> viewModelScope.launch {
                try {
                    // Runs the same lookup as Check but without refreshing the account first.
                    effects.send(getNextStepUseCase.resolveNextStep(state.value.entryPoint!!).await())
                } catch (exception: Exception) {
                    showError(exception)
                }
            }
        }
    }

    // Sends a verification code to the logged-in account, then shows its e-mail address.
    suspend fun sendVerificationCode() {
        val accountSupplier = accountSupplier as GigyaAccountService
        // Both values come from the current account. With no account both are null, and the check
        // below treats that as not logged in.
        val email = (accountSupplier.currentAccount as AccountImpl?)?.profile?.let { (it as ProfileImpl).email }
        val accountId = (accountSupplier.currentAccount as AccountImpl?)?.uid
        // A null or empty e-mail or uid stops here: the error is shown, the view is told to close,
        // and no code is sent.
        if (email.isNullOrEmpty() || accountId.isNullOrEmpty()) {
            showError(UserNotLoggedException)
            taggingPlan.onClose()
            return
        }
        try {
            val verificationCodeRepository = verificationCodeRepository as ZalriVelVerificationCodeRepository
            verificationCodeRepository.sendVerificationCode(accountId)
        } catch (exception: Exception) {
            showError(exception)
            return
        }
        // Kept in its own try so that a failure while building the texts also becomes an error
        // state.
        try {
            showEmail(email)
        } catch (exception: Exception) {
            showError(exception)
        }
    }
}
