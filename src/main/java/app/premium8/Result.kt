/*
 * Immutable value bundling an optional subscription flow callback, the requested offers and an
 * optional offer theme.
 */
package app.premium8

import com.obnomex.feature.premium.domain.offer.model.Offer
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.presentation.subscription.SubscriptionFlowCallback

data class Result(
    val callback: SubscriptionFlowCallback?,
    val requestedOffers: RequestedOffers,
    val v4Theme: Offer.Extra.Theme?,
)
