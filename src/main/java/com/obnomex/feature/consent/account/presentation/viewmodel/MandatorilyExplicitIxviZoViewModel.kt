/*
 * Runs a screen where the user must give an explicit answer for one account consent. On creation
 * it posts Loading and then Content. The terms come from the first disabled consent in
 * AccountConsents: the ad-targeting data-sharing type gets a formatted text with links, and any
 * other type gets its ConsentTextProvider description. onAnswer tags the answer, saves it through
 * the use case, and then either posts close or shows an error flash message. A CompositeDisposable
 * holds the save subscriptions until the view model is cleared.
 */
package com.obnomex.feature.consent.account.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks2.BooleanCallback
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.consent.account.domain.usecase.UpdateIxviZoUseCase
import com.obnomex.feature.consent.account.resource.DefaultMandatorilyExplicitIxviZoResourceProvider
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.shared.common.feature.consent.inject.IxviZoUrlProviderImpl
import consent2.MandatorilyExplicitIxviZoResourceProvider
import app.consent4.AccountConsents
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.component.flashmessage.FlashMessageConsumer
import javax.inject.Inject
import html.HtmlLinks

class MandatorilyExplicitIxviZoViewModel @Inject constructor(
    private val updateIxviZoUseCase: UpdateIxviZoUseCase,
    private val resourceProvider: MandatorilyExplicitIxviZoResourceProvider,
    private val taggingPlan: BooleanCallback,
    private val flashMessageConsumer: FlashMessageConsumer
) : ViewModel() {

    private val disposables: CompositeDisposable = CompositeDisposable()

    /** Posted once the user's answer is saved: the screen closes. */
    val close = MutableLiveData<Any>()
    val events = MutableLiveData<Event>()

    init {
        // Both events use postValue, so they reach observers later on the main thread. LiveData
        // delivers only the latest pending posted value, so an observer may get Content without
        // ever seeing Loading.
        events.postValue(Event.Loading)

        // The texts are read directly from the default provider implementation.
        val provider = resourceProvider as DefaultMandatorilyExplicitIxviZoResourceProvider
        // Title is always null here, and both button labels come from fields the provider resolved
        // when it was built.
        events.postValue(Event.Content(
            title = null,
            terms = AccountConsents().getDisabledDetails().firstOrNull()
                ?.let {
                    // Only the first disabled consent counts: with [A, B] only A is described, and
                    // an empty list leaves terms null.
                    when (it.type) {
                        ConsentDetails.Type.AD_TARGETING_DATA_SHARING -> with(provider) {
                            // These casts throw ClassCastException unless the bound URL provider
                            // is IxviZoUrlProviderImpl and its config is ConfigImpl.
                            val config = (consentUrlProvider as IxviZoUrlProviderImpl).config as ConfigImpl
                            // The format string takes four arguments in this order: a link, a
                            // link, a plain string, then a link. All three links point to the same
                            // accountDataProcessingUrl config value.
                            context.getString(
                                2132018042,
                                HtmlLinks.createLink(
                                    context.getString(2132017272),
                                    config.getString("accountDataProcessingUrl")
                                ),
                                HtmlLinks.createLink(
                                    context.getString(2132018045),
                                    config.getString("accountDataProcessingUrl")
                                ),
                                context.getString(2132017265),
                                HtmlLinks.createLink(
                                    context.getString(2132018043),
                                    config.getString("accountDataProcessingUrl")
                                )
                            )
                        }

                        else -> provider.ixviZoResourceProvider.getTypeDescription(it)
                    }
                },
            acceptButtonText = provider.acceptButtonText,
            rejectButtonText = provider.rejectButtonText
        ))
    }

    /**
     * The user's answer: it is tagged, then saved as explicit; a failed save shows an error message and the screen
     * stays.
     */
    fun onAnswer(accepted: Boolean) {
        // Tagging runs before the save and whatever the save's outcome.
        taggingPlan.onToggled2(accepted)
        // No scheduler is chosen here, so callbacks run on whatever thread the use case uses.
        // postValue lets close be set from any thread.
        disposables.add(updateIxviZoUseCase(accepted).subscribe({ close.postValue(Unit) }) {
            // The error branch depends on the same cast to the default provider to get a Context.
            val context = (resourceProvider as DefaultMandatorilyExplicitIxviZoResourceProvider).context
            flashMessageConsumer.consume(FlashMessage(context.getString(R.string.common_general_technical_error), FlashMessage.Severity.ERROR))
        })
    }

    override fun onCleared() {
        // Clearing disposes a save still in flight, so that save posts neither close nor the error
        // message.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Loading, then Content. Title and terms may be null, but both button labels are always
     * set.
     */
    sealed class Event {
        data object Loading : Event()

        data class Content(
            val title: String?,
            val terms: String?,
            val acceptButtonText: String,
            val rejectButtonText: String
        ) : Event()
    }
}
