/*
 * Immutable arguments for starting the premium subscription flow, where only origin and
 * initialRequestedOffers must be given.
 */
package app.premium4

import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.presentation.subscription.SubscriptionFlowCallback

/**
 * Values left out default to no callback, a DEEPLINK legacyOrigin and the Offers initial screen,
 * and copy can change any one of them.
 */
data class PremiumSubscriptionArguments(
    val origin: PremiumSubscriptionOrigin,
    val initialRequestedOffers: InitialRequestedOffers,
    val callback: SubscriptionFlowCallback? = null,
    val legacyOrigin: Origin = Origin.DEEPLINK,
    val initialScreen: PremiumSubscriptionInitialScreen = PremiumSubscriptionInitialScreen.Offers
)
