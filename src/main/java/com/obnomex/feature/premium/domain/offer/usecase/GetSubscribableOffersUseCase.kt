package com.obnomex.feature.premium.domain.offer.usecase

import javax.inject.Inject

/**
 * The sorting use case is a plain constructor parameter, not a property.
 */
class GetSubscribableOffersUseCase @Inject constructor(
    private val getOffersWithStoreInfo: GetOffersWithStoreInfoUseCase,
    private val filterSubscribableOffers: FilterSubscribableOffersUseCase,
    sortSubscribableOffersByPrice: SortSubscribableOffersByPriceUseCase,
) {

}
