/*
 * Offers two function values. One keeps a result's offers in order except those whose subscription
 * method is a coupon. The other reports whether a list has any elements.
 */
package app.result

import app.premium.offers.SubscribableOffersResult
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod

internal object OfferFilter {

    val excludingCoupons: (SubscribableOffersResult) -> List<SubscribableOffer> = { result ->
        result.offers.filter { it.subscriptionMethod !is SubscriptionMethod.Coupon }
    }

    val nonEmpty: (List<Any?>) -> Boolean = { it.isNotEmpty() }
}
