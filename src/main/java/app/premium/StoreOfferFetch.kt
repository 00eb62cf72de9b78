/*
 * Looks up store purchase info for the given offer ids, merges it into the offers through
 * StoreBillingOfferMerger and returns them as Result.Success.
 */
package app.premium

import app.core2.Result
import com.obnomex.feature.premium.data.offer.OfferWithStoreInfoRepositoryImpl
import premium.offer.mapping.StoreBillingOfferMerger

suspend fun storeOfferFetch(fileID: OfferWithStoreInfoRepositoryImpl, offerIds: List<String>): Result<List<PremiumOffer>> {
    val storeInfo = fileID.combineWithStorePurchases(offerIds)
    return Result.Success(StoreBillingOfferMerger.applyInventory(offerIds, storeInfo))
}
