/*
 * Maps Play Billing library objects into the plugin's store models. Product type strings become
 * StoreBillingProductType, ProductDetails becomes StoreBillingProduct, and Purchase becomes
 * StoreBillingPurchase. The extension functions hold all the logic, and the BillingMapper object
 * only forwards to two of them.
 */
package app.billing2

import android.util.Base64
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProduct
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProductType
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase

/**
 * Only the exact strings "inapp" and "subs" are recognized, which are the values of
 * BillingClient.ProductType.INAPP and SUBS.
 */
fun String.toStoreProductType(): StoreBillingProductType =
    when (this) {
        "inapp" -> StoreBillingProductType.ITEM
        "subs" -> StoreBillingProductType.SUBSCRIPTION
        else -> StoreBillingProductType.SUBSCRIPTION //por defecto, suscripción
    }

/**
 * Convierte ProductDetails (precio, moneda, etc...) a StoreBillingProduct.
 * Solo funciona si tenemos subscriptionOfferDetails[0]: todos los datos
 * se sacan de esa primera oferta.
 * **/
fun ProductDetails.toStoreProduct(): StoreBillingProduct {

    // getOrNull(0) turns both a null offer list and an empty one into this IllegalStateException,
    // so callers never see a null or an index error here.
    val offerDetails = subscriptionOfferDetails?.getOrNull(0)
        ?: throw IllegalStateException("ProductDetails is empty")
    val pricingPhaseList = offerDetails.pricingPhases.pricingPhaseList
    // Picks the first phase that charges a nonzero price and recurs indefinitely. For example,
    // phases [free for 1 cycle, 0.99 for 3 finite cycles, 4.99 infinite] yield the 4.99 phase; it
    // throws if no phase qualifies.
    val pricingPhase =
        pricingPhaseList.find { it.priceAmountMicros != 0L && it.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING }
            ?: throw IllegalStateException("No price value available in PricingPhases")
    // priceAmountMicros counts millionths of a currency unit, so 4.99 is 4990000, and it is
    // forwarded unchanged.
    val (numberOfCents, currencyCode, formattedPrice) = with(pricingPhase)
    { Triple(priceAmountMicros, priceCurrencyCode, formattedPrice) }
    // freeTrialPeriod takes the formattedPrice of the first zero-priced phase with a single
    // billing cycle, or null when the offer has no such phase.
    return StoreBillingProduct(
        type = productType.toStoreProductType(),
        productId = productId,
        title = title,
        priceAmountMicros = numberOfCents,
        priceCurrencyCode = currencyCode,
        subscriptionPeriod = pricingPhase.billingPeriod,
        freeTrialPeriod = pricingPhaseList
            .find { it.priceAmountMicros == 0L && it.billingCycleCount == 1 }?.formattedPrice,
        offerToken = offerDetails.offerToken
    )
}

/**
 * Purchase carries no product type, so the caller supplies the type string. products.first()
 * throws NoSuchElementException on an empty list, and only the first id of a multi-product
 * purchase is kept.
 */
fun Purchase.toStorePurchase(type: String): StoreBillingPurchase {

    // receipt is the purchase's original JSON as UTF-8 bytes, encoded as URL-safe Base64 with no
    // padding and no line breaks.
    return StoreBillingPurchase(
        type = type.toStoreProductType(),
        productId = products.first(), //pillamos el primero
        orderId = orderId,
        purchaseToken = purchaseToken,
        purchaseTime = purchaseTime,
        purchaseState = when (purchaseState) {
            // Any other state, for example UNSPECIFIED_STATE, falls to the else branch and becomes
            // UNSPECIFIED_STATE.
            Purchase.PurchaseState.PENDING -> StoreBillingPurchase.State.PENDING
            Purchase.PurchaseState.PURCHASED -> StoreBillingPurchase.State.PURCHASED
            else -> StoreBillingPurchase.State.UNSPECIFIED_STATE
        },
        isAutoRenewing = isAutoRenewing,
        isAcknowledged = isAcknowledged,
        receipt = Base64.encodeToString(
            originalJson.toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
    )
}

/** The two mappings under one name, as BillingManager calls them. */
object BillingMapper {
    fun toStorePurchase(purchase: Purchase, purchaseType: String): StoreBillingPurchase =
        purchase.toStorePurchase(purchaseType)

    fun toStoreBillingProductType(productType: String): StoreBillingProductType =
        productType.toStoreProductType()
}
