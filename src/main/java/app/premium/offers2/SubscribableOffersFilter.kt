/*
 * Loads the requested offers and keeps those that are subscribable and inside their publication
 * window. It returns them ordered by SubscriptionPriceComparator, and sets NoOffers as the empty
 * reason when none remain. The offer loader and the clock are both reached through
 * GetSubscribableOffersUseCase.
 */
package app.premium.offers2

import app.premium.offers.NoOffers
import app.premium.offers.SubscribableOffersResult
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.feature.premium.domain.offer.usecase.GetSubscribableOffersUseCase

class SubscribableOffersFilter(
    private val subscribableOffersUseCase: GetSubscribableOffersUseCase,
    private val requestedOffers: RequestedOffers,
) {
    suspend operator fun invoke(): SubscribableOffersResult {
        val offers = subscribableOffersUseCase.getOffersWithStoreInfoUseCase.getOffers(requestedOffers)
        // Time is read once, so every offer is checked against the same instant. Both bounds are
        // inclusive, for example an offer ending exactly at now still passes, and a null end means
        // no end.
        val now = subscribableOffersUseCase.filterSubscribableOffersUseCase.clockRepository.currentTimeMillis()
        // keep offers that can be subscribed to and are valid right now
        val subscribableOffers = offers.filter { offer ->
            offer.subscriptionMethod !is SubscriptionMethod.NotSubscribable &&
                offer.publicationDateStart <= now &&
                offer.publicationDateEnd.let { endDate -> endDate == null || endDate >= now }
        }
        val result = SubscribableOffersResult(
            subscribableOffers,
            if (subscribableOffers.isEmpty()) NoOffers else null,
        )
        // Sorting only reorders the list, so the empty reason chosen above still holds.
        return SubscribableOffersResult(
            result.offers.sortedWith(SubscriptionPriceComparator()),
            result.emptyReason,
        )
    }
}
