package premium.offer

import com.obnomex.feature.premium.domain.offer.model.Offer

/**
 * The offers server: PremiumDataModule binds it to PremiumOfferServer, and OfferRepositoryImpl
 * loads its offers through it.
 */
interface OfferServerContract {
    suspend fun getOffers(): List<Offer>

    suspend fun getOffersByIds(ids: List<String>): List<Offer>
}
