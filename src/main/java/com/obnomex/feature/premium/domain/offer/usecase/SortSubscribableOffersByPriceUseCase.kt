package com.obnomex.feature.premium.domain.offer.usecase

import javax.inject.Inject

/**
 * Orders the subscribable offers by price for display.
 */
class SortSubscribableOffersByPriceUseCase @Inject constructor()
