/*
 * Backs the link-account screen by holding the use cases that submit the link and resolve the next
 * account step, a disposable container, and a LiveData of one-shot auth steps. Errors reach the
 * user through the companion's showError, which publishes them to the flash message store as error
 * messages.
 */
package com.obnomex.feature.authentication.presentation.linkaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.step.AuthStep
import event.Event
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.component.flashmessage.FlashMessageStore
import com.obnomex.feature.authentication.data.linkaccount.LinkAccountResourcesProviderImpl
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase
import com.obnomex.feature.authentication.domain.linkaccount.LinkAccountResourcesProvider
import com.obnomex.feature.authentication.domain.linkaccount.usecase.SubmitLinkAccountUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class LinkAccountViewModel @Inject constructor(
    private val submitLinkAccountUseCase: SubmitLinkAccountUseCase,
    val getNextStepUseCase: GetAccountNextStepUseCase,
    val linkAccountResourcesProvider: LinkAccountResourcesProvider,
    private val flashMessageConsumer: FlashMessageConsumer
) : ViewModel()  {

    val disposables = CompositeDisposable()

    val messages = MutableLiveData<Event<AuthStep>>()

    companion object {
        fun showError(viewModel: LinkAccountViewModel, message: String?) {
            // A null message falls back to a string resource read from the provider's context;
            // both casts assume the LinkAccountResourcesProviderImpl and FlashMessageStore types
            // and throw ClassCastException for any other.
            val messageError = message ?: (viewModel.linkAccountResourcesProvider as LinkAccountResourcesProviderImpl).context.getString(2132017873)

            (viewModel.flashMessageConsumer as FlashMessageStore).publish(FlashMessage(messageError, FlashMessage.Severity.ERROR))
        }
    }
}
