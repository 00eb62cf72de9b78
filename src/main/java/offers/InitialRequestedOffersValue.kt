package offers

import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers

/**
 * The offers a subscription flow asks for when it is opened without a choice.
 */
interface InitialRequestedOffersValue {
    val allOffers: InitialRequestedOffers
}
