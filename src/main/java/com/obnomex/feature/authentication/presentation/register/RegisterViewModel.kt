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
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableGroup

class RegisterViewModel @Inject constructor(
    private val submitSocialLoginUseCase: SubmitSocialLoginUseCase,
    private val getNextStepUseCase: GetAccountNextStepUseCase,
    val taggingPlan: AccountTracker,
    private val deepLinkCreator: DeepLinkCreator,
    val resourceProvider: RegisterResourceProvider,
    private val flashMessageConsumer: FlashMessageConsumer
) : ViewModel() {

    /**
     * Subscriptions held here are released in onCleared, when the ViewModel is discarded.
     */
    private val disposables = DisposableGroup()

    /**
     * Set by RegisterResultHandler after a successful login or an account conflict.
     */
    val mutableNavigation: MutableLiveData<Event<AuthStep>> = MutableLiveData()
    /**
     * The same object as mutableNavigation, typed as MutableLiveData, not a read-only view.
     */
    val navigation = mutableNavigation

    /**
     * Set by RegisterResultHandler with the text to show after a failed login.
     */
    val mutableMessage: MutableLiveData<Event<UiEvent>> = MutableLiveData()
    val message = mutableMessage

    /**
     * Releases subscriptions before the base cleanup runs.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    sealed class UiEvent {
        data class ShowMessage(val message: String) : UiEvent()
    }
}
