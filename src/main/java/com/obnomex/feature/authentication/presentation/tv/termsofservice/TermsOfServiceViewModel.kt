/*
 * View model with Unit state that exposes its three injected dependencies as public properties, so
 * helpers such as the partner login continuation can read them.
 */
package com.obnomex.feature.authentication.presentation.tv.termsofservice

import com.obnomex.component.flashmessage.FlashMessageConsumer
import app.marker3.Marker as PartnerLoginUseCase
import viewmodel.BaseViewModel
import javax.inject.Inject

class TermsOfServiceViewModel @Inject constructor(
    val resourceProvider: TermsOfServiceResourceProvider,
    val partnerLoginUseCase: PartnerLoginUseCase,
    val flashMessageConsumer: FlashMessageConsumer
) : BaseViewModel<Unit, TermsOfServiceViewModel.Event>(Unit) {

    /**
     * Sealed, so events are limited to its declared subclasses.
     */
    sealed class Event
}
