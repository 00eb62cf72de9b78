package com.obnomex.feature.premium.domain.offer.usecase

import app.premium.offers2.SubscribableOfferPolicy
import javax.inject.Inject
import com.obnomex.utils.time.clock.ClockRepository

/**
 * Filters subscribable offers using the [SubscribableOfferPolicy].
 */
class FilterSubscribableOffersUseCase @Inject constructor(
    val clockRepository: ClockRepository,
    subscribableOfferPolicy: SubscribableOfferPolicy,
) {

}
