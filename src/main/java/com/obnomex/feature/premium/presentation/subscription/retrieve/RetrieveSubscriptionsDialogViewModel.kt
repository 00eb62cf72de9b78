package com.obnomex.feature.premium.presentation.subscription.retrieve

import com.obnomex.component.config.domain.Config
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.GetRetrievablePurchasesUseCase
import javax.inject.Inject
import premium.subscription.retrieve.RetrieveSubscriptionsState
import viewmodel.StateViewModel

/**
 * Starts from a default RetrieveSubscriptionsState; both use cases and the config are supplied by
 * the injector through the constructor.
 */
class RetrieveSubscriptionsDialogViewModel @Inject constructor(
    internal val getRetrievablePurchasesUseCase: GetRetrievablePurchasesUseCase,
    internal val checkReceiptUseCase: CheckReceiptUseCase,
    private val config: Config,
) : StateViewModel<RetrieveSubscriptionsState>(
    state = RetrieveSubscriptionsState(),
)
