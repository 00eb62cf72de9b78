/*
 * Merges store purchase info into a fixed list of offers and always wraps the merged list as a
 * success, because repository exceptions propagate instead of becoming a result.
 */
package app.premium

import app.core2.Result
import com.obnomex.feature.premium.data.offer.OfferWithStoreInfoRepositoryImpl
import premium.offer.mapping.StoreBillingOfferMerger
import com.obnomex.feature.premium.domain.offer.model.Offer

internal class OfferWithStoreInfoFetch(
    private val repository: OfferWithStoreInfoRepositoryImpl,
    private val offers: List<Offer>
) {

    suspend fun fetch(): Result<List<OfferWithStoreInfo>> {
        val info = repository.combineWithStorePurchases(offers)
        return Result.Success(StoreBillingOfferMerger.applyInventory(offers, info))
    }

}
