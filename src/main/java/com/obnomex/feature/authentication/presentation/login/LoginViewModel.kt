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
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.auth.step.AuthStep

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
