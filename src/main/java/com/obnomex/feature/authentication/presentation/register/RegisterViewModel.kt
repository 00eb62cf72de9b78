/*
 * Drives the register screen by turning form events from onFormAction into navigation steps or
 * error messages, each published as a one-shot Event. Next-step and social login work runs as Rx
 * Singles observed on the main thread, held in one CompositeDisposable that onCleared clears.
 * Social login results go to RegisterResultHandler, which writes to the same mutable LiveData.
 * Messages return through handleMessage to become error flash messages.
 */
package com.obnomex.feature.authentication.presentation.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.account.AccountTracker
import app.auth.step.AuthStep
import com.obnomex.component.flashmessage.FlashMessageConsumer
import auth.register.RegisterResourceProvider
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase
import com.obnomex.feature.authentication.domain.sociallogin.usecase.SubmitSocialLoginUseCase
import event.Event
import javax.inject.Inject
import android.net.Uri
import app.auth.step.CancelStep
import app.form.social.LoginResult
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.feature.form.domain.model.RegisterFormDestination
import com.obnomex.feature.form.presentation.FormEvent
import com.obnomex.feature.form.presentation.FormNavigation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RegisterViewModel @Inject constructor(
    private val submitSocialLoginUseCase: SubmitSocialLoginUseCase,
    private val getNextStepUseCase: GetAccountNextStepUseCase,
    val taggingPlan: AccountTracker,
    private val deepLinkCreator: DeepLinkCreator,
    val resourceProvider: RegisterResourceProvider,
    private val flashMessageConsumer: FlashMessageConsumer
) : ViewModel() {

    /**
     * clear disposes every subscription held here but leaves the container usable, so later calls
     * can still add to it.
     */
    private val disposables = CompositeDisposable()

    val mutableNavigation: MutableLiveData<Event<AuthStep>> = MutableLiveData()
    /**
     * This is the same object as mutableNavigation, not a read-only view, so anyone holding either
     * one can set values.
     */
    val navigation = mutableNavigation

    val mutableMessage: MutableLiveData<Event<UiEvent>> = MutableLiveData()
    val message = mutableMessage

    /**
     * The registration form's events. Its log-in link cancels the registration; once the form
     * has registered the user, the account's next step is resolved (for a registration) and shown;
     * a social login runs the social login chain; a link opens as a URL step, the offers link
     * also counting as a session start. An error of the next step is shown as a message; errors
     * of the social login are ignored.
     */
    fun onFormAction(action: FormEvent) {
        if (action !is FormEvent.Navigate) return
        when (val navigation = action.navigation) {
            is FormNavigation.NavigateToScreen -> when (val screen = navigation.destinationScreen as? RegisterFormDestination) {
                RegisterFormDestination.Login -> {
                    taggingPlan.trackRegistrationCancel()
                    mutableNavigation.value = Event(CancelStep)
                }
                // A successful lookup navigates to the resolved step. Any error shows the default
                // error string, which also needs a DefaultRegisterResourceProvider.
                RegisterFormDestination.RegisterNextStep -> disposables.add(
                    getNextStepUseCase.resolveNextStep(EmailValidationEntryPoint.REGISTER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { mutableNavigation.value = Event(it) },
                            { mutableMessage.value = Event(UiEvent.ShowMessage((resourceProvider as DefaultRegisterResourceProvider).context.getString(R.string.fibe_default_error))) },
                        ),
                )
                is RegisterFormDestination.SocialLogin -> {
                    // The cast is unchecked because of erasure, so an element that is not a
                    // LoginResult would fail only once the handler receives it.
                    @Suppress("UNCHECKED_CAST")
                    val results = submitSocialLoginUseCase.execute(screen.socialProvider, screen.additionalFields) as Single<LoginResult>
                    // The empty error lambda keeps a failed login away from RxJava's global error
                    // handler.
                    disposables.add(results.observeOn(AndroidSchedulers.mainThread()).subscribe(RegisterResultHandler(this)) {})
                }
                null -> Unit
            }
            is FormNavigation.OpenUrl -> {
                // The raw strings are compared, so any difference in encoding or query parameters
                // skips the session tracking.
                if (navigation.url == deepLinkCreator.offersUri().toString()) {
                    taggingPlan.trackSessionStart()
                }
                // Every URL, offers or not, becomes a UrlStep. Uri.parse does not validate the
                // string.
                mutableNavigation.value = Event(AuthStep.UrlStep(Uri.parse(navigation.url)))
            }
            is FormNavigation.NavigateToTarget -> Unit
        }
    }

    /** Shows a message of the screen as an error flash message. */
    fun handleMessage(event: UiEvent) {
        // ShowMessage is UiEvent's only subtype, so every event becomes an ERROR-severity flash
        // message.
        when (event) {
            is UiEvent.ShowMessage -> flashMessageConsumer.consume(FlashMessage(event.message, FlashMessage.Severity.ERROR))
        }
    }

    /**
     * Clearing first stops pending subscriptions from setting LiveData values after the view model
     * is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    sealed class UiEvent {
        data class ShowMessage(val message: String) : UiEvent()
    }
}
