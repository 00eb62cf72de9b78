/*
 * Holds the subscribable offers plus an optional EmptyReason, which defaults to null.
 */
package app.premium.offers

import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer

data class SubscribableOffersResult(
    val offers: List<SubscribableOffer>,
    val emptyReason: EmptyReason? = null,
)
