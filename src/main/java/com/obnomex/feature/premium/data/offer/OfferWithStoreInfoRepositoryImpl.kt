package com.obnomex.feature.premium.data.offer

import com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository
import app.billing2.InAppProductsQuery
import app.billing2.SubsProductsQuery
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProduct
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProductType
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.obnomex.plugin.store.billing.google.data.repository.GoogleStoreBillingRepository
import placeholders.OfferRepository
import offerrepository.OfferWithStoreInfoRepository
import kotlinx.coroutines.CancellationException
import premium.offer.mapping.StoreBillingOfferMerger
import app.core2.Result
import app.core2.runCatchingSuspend
import javax.inject.Inject

class OfferWithStoreInfoRepositoryImpl @Inject constructor(
    private val offerRepository: OfferRepository,
    private val storeBillingRepository: StoreBillingRepository
) : OfferWithStoreInfoRepository {

    /**
     * Returns the store products alongside the purchases that were queried before connecting.
     */
    private suspend fun fetchStoreOffers(offers: List<SubscribableOffer>): Pair<List<StoreBillingProduct>, List<StoreBillingPurchase>> {
        val purchases = storeBillingRepository.queryBillingData()

        // Only StoreBilling offers count: recurring ones are fetched as SUBSCRIPTION, the others
        // as ITEM.
        val googleSubscribableOffers = offers.map { it.subscriptionMethod }
            .filterIsInstance<SubscriptionMethod.StoreBilling>()
            .partition { it.isRecurring }

        val googleSubscribableMobileStoreProductIds = googleSubscribableOffers.first
            .mapNotNull { it.productId }

        // Offers without a productId are dropped. An id under both recurring and one-time
        // offers is fetched as ITEM, since those entries follow the SUBSCRIPTION ones.
        val googleNotSubscribableMobileStoreProductIds = googleSubscribableOffers.second
            .mapNotNull { it.productId }

        // Later entries win, so the product types of existing purchases take precedence
        val mobileStoreProductIdsToFetch = (
            googleSubscribableMobileStoreProductIds.map { it to StoreBillingProductType.SUBSCRIPTION } +
                googleNotSubscribableMobileStoreProductIds.map { it to StoreBillingProductType.ITEM } +
                purchases.map { it.productId to it.type }
            ).toMap()

        // Needs the Google implementation; any other type throws, and callers then fall back to
        // the plain offers.
        val repository = storeBillingRepository as GoogleStoreBillingRepository
        val billingManager = repository.connectedBillingManager()
        return mobileStoreProductIdsToFetch.entries.groupBy({ it.value }, { it.key })
            .flatMap { (productType, productIds) ->
                when (productType) {
                    StoreBillingProductType.SUBSCRIPTION -> SubsProductsQuery(billingManager, productIds).query()
                    StoreBillingProductType.ITEM -> InAppProductsQuery(billingManager, productIds).query()
                }
            } to purchases
    }

    override suspend fun getOffersWithStoreInfo(): List<SubscribableOffer> {
        val offers = offerRepository.getOffers()

        val result = runCatchingSuspend {
            val pair = fetchStoreOffers(offers)
            // Each StoreBilling offer gets its product's price and its purchase state.
            StoreBillingOfferMerger.applyInventory(offers, pair)
        }
        return when (result) {
            is Result.Success -> result.value
            is Result.Failure -> {
                // Cancellation is propagated; any other failure falls back to the offers without store info
                if (result.error is CancellationException) throw result.error
                offers
            }
        }
    }

    /**
     * Loads the offers of the given product codes from the backend; they are not cached.
     */
    override suspend fun getStoreInfoForOffers(productCodes: List<String>): List<SubscribableOffer> {
        val offers = offerRepository.getOffersByProductCodes(productCodes)

        val result = runCatchingSuspend {
            val pair = fetchStoreOffers(offers)
            // Same merge as getOffersWithStoreInfo.
            StoreBillingOfferMerger.applyInventory(offers, pair)
        }
        return when (result) {
            is Result.Success -> result.value
            is Result.Failure -> {
                // Cancellation is propagated; any other failure falls back to the offers without store info
                if (result.error is CancellationException) throw result.error
                offers
            }
        }
    }
}
