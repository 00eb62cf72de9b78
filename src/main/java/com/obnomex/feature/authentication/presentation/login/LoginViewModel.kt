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

    /**
     * The login form's navigation. Its log-in button signs in and then goes to the login's next
     * step: the account's next step is resolved for [entryPoint] (the login's own when the screen
     * was given none) and shown; a link opens as a URL step. The form's other screens (register,
     * reset password, social login) belong to the account host, which the tree does not hold.
     */
    fun onFormNavigation(navigation: FormNavigation, entryPoint: EmailValidationEntryPoint?) {
        when (navigation) {
            is FormNavigation.NavigateToScreen -> if (navigation.destinationScreen == LoginFormDestination.LoginNextStep) {
                disposables.add(
                    getNextStepUseCase.resolveNextStep(entryPoint ?: EmailValidationEntryPoint.LOGIN)
                        .subscribe(NextStepConsumer(this)) { navigationEvents.postValue(Event(ErrorStep)) },
                )
            }
            is FormNavigation.OpenUrl -> navigationEvents.value = Event(AuthStep.UrlStep(Uri.parse(navigation.url)))
            is FormNavigation.NavigateToTarget -> Unit
        }
    }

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
