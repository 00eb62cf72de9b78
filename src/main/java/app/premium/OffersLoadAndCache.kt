/*
 * Fetches all server offers and the graylabel offers in parallel on the IO dispatcher, builds the
 * combined list, stores it in the repository's cachedOffers and returns the same list.
 */
package app.premium

import com.obnomex.feature.premium.data.offer.OfferRepositoryImpl
import com.obnomex.feature.premium.data.offer.api.PremiumOfferServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import premium.offer.mapping.PremiumOfferFactory

suspend fun offersLoadAndCache(receiver: OfferRepositoryImpl): List<PremiumOffer> {
    return withContext(Dispatchers.IO) {
        val stripeOffers = async { (receiver.offerServer as PremiumOfferServer).getOffers() }
        val graylabelOffers = async { offerReloadLambda(receiver) }
        val cachedOffers = PremiumOfferFactory.buildOffers(
            stripeOffers = stripeOffers.await(),
            appConfig = receiver.config,
            isUpdated = receiver.wasOfferUpdatedThisSession.invoke(),
            graylabelOffers = graylabelOffers.await(),
        )
        // Assigned only after both loads and the merge succeed, so an exception leaves the earlier
        // cache in place.
        receiver.cachedOffers = cachedOffers
        cachedOffers
    }
}
