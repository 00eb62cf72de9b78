package com.obnomex.feature.premium.presentation.subscription.usecase

import com.obnomex.feature.premium.domain.offer.model.Offer
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.presentation.subscription.SubscriptionFlowCallback

/**
 * What a subscription flow starts with: the caller's callback, the offers asked for and the v4
 * theme of the flow (null when none applies).
 */
data class SubscriptionFlowInitialization(
    val callback: SubscriptionFlowCallback?,
    val requestedOffers: RequestedOffers,
    val theme: Offer.Extra.Theme?,
)
