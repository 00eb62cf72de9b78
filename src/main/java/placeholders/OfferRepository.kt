package placeholders

import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer

/**
 * The premium offers known to the backend.
 */
interface OfferRepository {

    suspend fun getOffers(): List<SubscribableOffer>

    suspend fun loadOffersInBackground(offers: List<SubscribableOffer>): List<SubscribableOffer>

    /**
     * The offers of the given product codes, fetched from the backend each time.
     */
    suspend fun getOffersByProductCodes(productCodes: List<String>): List<SubscribableOffer>
}
