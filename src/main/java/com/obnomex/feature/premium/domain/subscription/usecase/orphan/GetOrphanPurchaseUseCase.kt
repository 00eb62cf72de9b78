/*
 * Finds a pending store purchase that has not yet been tied to an offer and pairs it with that
 * offer. It reads the pending product id directly from the default shared preferences. It then
 * finds the store purchase with that product id, and then the store-billing offer with the same
 * product id. Any missing step ends with null.
 */
package com.obnomex.feature.premium.domain.subscription.usecase.orphan

import android.preference.PreferenceManager
import android.text.TextUtils
import com.obnomex.feature.premium.data.subscription.disk.SharedPreferencesStoreBillingOrphanPurchaseStorage
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.feature.premium.domain.offer.usecase.GetOffersWithStoreInfoUseCase
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository
import storage.StoreBillingOrphanPurchaseStorage
import javax.inject.Inject

class GetOrphanPurchaseUseCase @Inject constructor(
    val orphanPurchaseStorage: StoreBillingOrphanPurchaseStorage,
    val storeBillingRepository: StoreBillingRepository,
    val getOffersWithStoreInfo: GetOffersWithStoreInfoUseCase
) {

    /**
     * Returns the pending orphan purchase together with its matching offer, or null when there is none.
     */
    suspend operator fun invoke(): Result? {
        // Find matching purchase
        val sharedPreferencesStorage = orphanPurchaseStorage as SharedPreferencesStoreBillingOrphanPurchaseStorage
        // Requires orphanPurchaseStorage to be the SharedPreferences implementation, because the
        // cast on the previous statement fails otherwise. The id is read from the default
        // preferences of that storage's context.
        var pendingProductId = PreferenceManager.getDefaultSharedPreferences(sharedPreferencesStorage.context)
            .getString("KEY_PENDING_PRODUCT_ID", null)
        // An empty stored id is treated like a missing one: the pending purchases are cleared and
        // null is returned.
        if (TextUtils.isEmpty(pendingProductId)) {
            sharedPreferencesStorage.clearPendingPurchases()
            pendingProductId = null
        }
        if (pendingProductId == null) {
            return null
        }

        // Returns null when no purchase from queryBillingData has the pending product id, and
        // takes the first one if several match.
        val orphanPurchase =
            storeBillingRepository.queryBillingData()
                .firstOrNull { storeBillingPurchase ->
                    storeBillingPurchase.productId == pendingProductId
                }
                ?: return null

        // Get offer associated with this purchase
        val offer = getOffersWithStoreInfo.getOffers(requestedOffers = RequestedOffers.All)
            .firstOrNull { subscribableOffer ->
                orphanPurchase.productId == (subscribableOffer.subscriptionMethod as? SubscriptionMethod.StoreBilling?)?.productId
            } ?: return null

        // pspCode is the store billing method's psp code, and is blank when the method is not
        // StoreBilling.
        return Result(
            offer = offer,
            pspCode = (offer.subscriptionMethod as? SubscriptionMethod.StoreBilling)?.pspCode.orEmpty(),
            purchase = orphanPurchase
        )
    }

    data class Result(
        val offer: SubscribableOffer,
        val pspCode: String,
        val purchase: StoreBillingPurchase
    )
}
