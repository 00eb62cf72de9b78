/*
 * A state view model for the retrieve-subscriptions dialog. It starts from a default
 * RetrieveSubscriptionsState and begins retrieval once, during construction. The work runs in
 * viewModelScope, so it is cancelled when the view model is cleared. The two use cases are
 * internal rather than private so that code elsewhere in the module can reach them.
 */
package com.obnomex.feature.premium.presentation.subscription.retrieve

import androidx.lifecycle.viewModelScope
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.GetRetrievablePurchasesUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import premium.subscription.retrieve.RetrieveSubscriptionsState
import premium.subscription.retrieve.retrieveSubscriptions
import viewmodel.StateViewModel

class RetrieveSubscriptionsDialogViewModel @Inject constructor(
    internal val getRetrievablePurchasesUseCase: GetRetrievablePurchasesUseCase,
    internal val checkReceiptUseCase: CheckReceiptUseCase,
    private val config: Config,
) : StateViewModel<RetrieveSubscriptionsState>(
    state = RetrieveSubscriptionsState(),
) {

    // The retrieval starts with the view model (the dialog opens to it): the store purchases of all offers are checked.
    init {
        // The launched coroutine's own scope is passed on, so any child work started in it is
        // cancelled together with viewModelScope.
        viewModelScope.launch { retrieveSubscriptions(RequestedOffers.All, this) }
    }
}
