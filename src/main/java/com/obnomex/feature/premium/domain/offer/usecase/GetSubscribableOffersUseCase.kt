/*
 * Answers each request by building a new SubscribableOffersFilter from this use case and the
 * RequestedOffers, then invoking it to produce the SubscribableOffersResult. The store info and
 * filter use cases are public properties, so the filter can reach them through this.
 */
package com.obnomex.feature.premium.domain.offer.usecase

import app.premium.offers.SubscribableOffersResult
import app.premium.offers2.SubscribableOffersFilter
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import javax.inject.Inject

class GetSubscribableOffersUseCase @Inject constructor(
    val getOffersWithStoreInfoUseCase: GetOffersWithStoreInfoUseCase,
    val filterSubscribableOffersUseCase: FilterSubscribableOffersUseCase,
    sortSubscribableOffersByPrice: SortSubscribableOffersByPriceUseCase,
) {
    /**
     * The requested offers that can be subscribed to now, cheapest first.
     */
    suspend operator fun invoke(requestedOffers: RequestedOffers): SubscribableOffersResult =
        SubscribableOffersFilter(this, requestedOffers)()
}
