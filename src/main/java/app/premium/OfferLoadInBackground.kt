/*
 * Loads premium offers for the given ids on the IO dispatcher. The server offers and the graylabel
 * offers are fetched at the same time, then merged by PremiumOfferFactory with the app config and
 * the session update flag.
 */
package app.premium

import com.obnomex.feature.premium.data.offer.OfferRepositoryImpl
import com.obnomex.feature.premium.data.offer.api.PremiumOfferServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import premium.offer.mapping.PremiumOfferFactory

suspend fun offerLoadInBackground(receiver: OfferRepositoryImpl, stripeOfferIds: List<String>): List<PremiumOffer> {
    return withContext(Dispatchers.IO) {
        // The cast throws ClassCastException when offerServer is not a PremiumOfferServer.
        val stripeOffers = async { (receiver.offerServer as PremiumOfferServer).getOffersByIds(stripeOfferIds) }
        val graylabelOffers = async { offerLoadLambda(receiver) }
        // buildOffers starts only after both awaits return; a failure in either async cancels the
        // other and is rethrown.
        PremiumOfferFactory.buildOffers(
            stripeOffers = stripeOffers.await(),
            appConfig = receiver.config,
            isUpdated = receiver.wasOfferUpdatedThisSession.invoke(),
            graylabelOffers = graylabelOffers.await(),
        )
    }
}
