package offerrepository

import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer

/**
 * The premium offers completed with what the store knows about their products.
 */
interface OfferWithStoreInfoRepository {

    suspend fun getOffersWithStoreInfo(): List<SubscribableOffer>

    /**
     * The offers of the given store product codes, with their store info.
     */
    suspend fun getStoreInfoForOffers(productCodes: List<String>): List<SubscribableOffer>
}
