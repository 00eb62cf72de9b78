package com.obnomex.feature.premium.data.offer

import com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository
import billingclient.connectBillingSuspending
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProduct
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProductType
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.obnomex.plugin.store.billing.google.data.repository.GoogleStoreBillingRepository
import placeholders.OfferRepository
import offerrepository.OfferWithStoreInfoRepository
import kotlinx.coroutines.CancellationException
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

        // Only StoreBilling offers count: enabled ones are fetched as SUBSCRIPTION, disabled ones
        // as ITEM.
        val googleSubscribableOffers = offers.map { it.subscriptionMethod }
            .filterIsInstance<SubscriptionMethod.StoreBilling>()
            .partition { it.isStoreEnabled }

        val googleSubscribableMobileStoreProductIds = googleSubscribableOffers.first
            .mapNotNull { it.storeProductId }

        // Offers without a storeProductId are dropped. An id under both enabled and disabled
        // offers is fetched as ITEM, since those entries follow the SUBSCRIPTION ones.
        val googleNotSubscribableMobileStoreProductIds = googleSubscribableOffers.second
            .mapNotNull { it.storeProductId }

        // Later entries win, so the product types of existing purchases take precedence
        val mobileStoreProductIdsToFetch = (
            googleSubscribableMobileStoreProductIds.map { it to StoreBillingProductType.SUBSCRIPTION } +
                googleNotSubscribableMobileStoreProductIds.map { it to StoreBillingProductType.ITEM } +
                purchases.map { it.productId to it.productType }
            ).toMap()

        // Needs the Google implementation; any other type throws, and callers then fall back to
        // the plain offers.
        val repository = storeBillingRepository as GoogleStoreBillingRepository
        return connectBillingSuspending(
            context = repository.context,
            dispatcherProvider = repository.dispatcherProvider
        ) { billingClient ->
            billingClient.queryProducts(mobileStoreProductIdsToFetch)
        } to purchases
    }

    override suspend fun getOffersWithStoreInfo(): List<SubscribableOffer> {
        val offers = offerRepository.getOffers()

        val result = runCatchingSuspend {
            val pair = fetchStoreOffers(offers)
            // storeOffer is set only when the offer's receiptId equals the first purchase's
            // orderId, e.g. "R1" and "R1". With no purchases it is compared against null.
            // expiredStoreOffer takes the matching product regardless.
            offers.map { offer ->
                val productId = (offer.subscriptionMethod as? SubscriptionMethod.StoreBilling)?.storeProductId
                offer.copy(
                    storeOffer = pair.first.firstOrNull { it.productId == productId }?.takeIf { offer.receiptId == pair.second.firstOrNull()?.orderId },
                    expiredStoreOffer = pair.first.firstOrNull { it.productId == productId }
                )
            }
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
     * Overwrites the offerRepository cache with loadedOffers first; only the plain offers are
     * cached, never the store info.
     */
    override suspend fun getStoreInfoForOffers(loadedOffers: List<SubscribableOffer>): List<SubscribableOffer> {
        val offers = offerRepository.loadOffersInBackground(loadedOffers)

        val result = runCatchingSuspend {
            val pair = fetchStoreOffers(offers)
            // Same matching as getOffersWithStoreInfo: only the first purchase's orderId is
            // checked.
            offers.map { offer ->
                val productId = (offer.subscriptionMethod as? SubscriptionMethod.StoreBilling)?.storeProductId
                offer.copy(
                    storeOffer = pair.first.firstOrNull { it.productId == productId }?.takeIf { offer.receiptId == pair.second.firstOrNull()?.orderId },
                    expiredStoreOffer = pair.first.firstOrNull { it.productId == productId }
                )
            }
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
