package com.obnomex.feature.authentication.presentation.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.account.AccountTracker
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase
import com.obnomex.feature.authentication.domain.login.LoginResourceProvider
import com.obnomex.feature.authentication.domain.sociallogin.usecase.SubmitSocialLoginUseCase
import event.Event
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import android.net.Uri
import app.auth.step.AuthStep
import app.auth.step.ErrorStep
import app.login.LoginResultConsumer as NextStepConsumer
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.feature.form.domain.model.LoginFormDestination
import com.obnomex.feature.form.presentation.FormNavigation
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import destinations.AccountNavigation

/**
 * The class is open for subclassing. resourceProvider is public so LoginResultConsumer can read
 * it.
 */
open class LoginViewModel @Inject constructor(
    private val submitSocialLoginUseCase: SubmitSocialLoginUseCase,
    private val getNextStepUseCase: GetAccountNextStepUseCase,
    val taggingPlan: AccountTracker,
    val resourceProvider: LoginResourceProvider,
    private val flashMessageConsumer: FlashMessageConsumer,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val navigationEvents = MutableLiveData<Event<AuthStep>>()
    val messageEvents = MutableLiveData<Event<LoginEvent>>()

    /**
     * Observers get a read-only view, while LoginResultConsumer writes through messageEvents.
     */
    val messages: LiveData<Event<LoginEvent>> = messageEvents

    /** The screen's steps (AuthFragment's navigation observer shows each). */
    val navigation: LiveData<Event<AuthStep>> = navigationEvents

    /** The account screens that the form asks for (the account host opens each). */
    val accountNavigation = MutableLiveData<Event<AccountNavigation>>()

    /**
     * The login form's navigation. Its log-in button signs in and then goes to the login's next
     * step: the account's next step is resolved for [entryPoint] (the login's own when the screen
     * was given none) and shown; a link opens as a URL step. The registration and the password reset
     * go to the account host with the e-mail typed so far.
     */
    fun onFormNavigation(navigation: FormNavigation, entryPoint: EmailValidationEntryPoint?) {
        when (navigation) {
            is FormNavigation.NavigateToScreen -> when (navigation.destinationScreen) {
                LoginFormDestination.LoginNextStep -> disposables.add(
                    getNextStepUseCase.resolveNextStep(entryPoint ?: EmailValidationEntryPoint.LOGIN)
                        .subscribe(NextStepConsumer(this)) { navigationEvents.postValue(Event(ErrorStep)) },
                )
                LoginFormDestination.Register -> accountNavigation.value = Event(AccountNavigation.Register(navigation.email()))
                LoginFormDestination.ResetPassword ->
                    accountNavigation.value = Event(AccountNavigation.ResetPassword(navigation.email()))
                else -> Unit
            }
            is FormNavigation.OpenUrl -> navigationEvents.value = Event(AuthStep.UrlStep(Uri.parse(navigation.url)))
            is FormNavigation.NavigateToTarget -> Unit
        }
    }

    private fun FormNavigation.NavigateToScreen.email() =
        valueFieldsToTransfer.filterIsInstance<EmailInputField>().firstOrNull()?.value

    /** Shows a message of the screen as a flash message. */
    fun onMessageReceived(event: LoginEvent) {
        when (event) {
            is LoginEvent.ShowMessage -> flashMessageConsumer.consume(FlashMessage(event.message, FlashMessage.Severity.ERROR))
        }
    }

    sealed class LoginEvent {
        data class ShowMessage(val message: String) : LoginEvent()
    }

    /**
     * This is final so subclasses cannot skip disposing subscriptions, which happens before the
     * base cleanup.
     */
    final override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

}
