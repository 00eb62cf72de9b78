/*
 * Merges store inventory (products and purchases) into offers in two passes. The first pass gives
 * each StoreBilling offer with a matching product a price and a state: Purchased when a matching
 * purchase exists, otherwise NotPurchased. The second pass looks at NotPurchased offers for an
 * owned purchase of another product that they can upgrade from. Offers with other methods, or with
 * no matching product, pass through unchanged, and the input order is kept.
 */
package premium.offer.mapping

import com.obnomex.feature.premium.domain.offer.model.Price
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod.StoreBilling
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod.StoreBilling.State
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod.StoreBilling.UpgradableFrom
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProduct
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import java.math.BigDecimal

object StoreBillingOfferMerger {

    @JvmStatic
    fun applyInventory(
        offers: List<SubscribableOffer>,
        inventory: Pair<List<StoreBillingProduct>, List<StoreBillingPurchase>>,
    ): ArrayList<SubscribableOffer> {
        val products = inventory.first
        val purchases = inventory.second

        val offersWithProductApplied = offers.map { offer ->
            val subscriptionMethod = offer.subscriptionMethod
            if (subscriptionMethod is StoreBilling) {
                // Matching is by productId, and only the first product and first purchase with
                // that id are used.
                val product = products.firstOrNull { it.productId == subscriptionMethod.productId }
                val purchase = purchases.firstOrNull { it.productId == subscriptionMethod.productId }
                if (product != null) {
                    // price is built from micros, for example 4990000 becomes 4.99. Division by a
                    // power of ten always terminates, so the exact BigDecimal divide does not
                    // throw.
                    subscriptionMethod.copy(
                        price = Price(
                            price = BigDecimal(product.priceAmountMicros)
                                .divide(BigDecimal(1_000_000L)),
                            currency = product.priceCurrencyCode,
                            period = product.subscriptionPeriod
                        ),
                        state = purchase.let { purchase ->
                            when (purchase) {
                                // Every unpurchased product starts as not upgradable. The second
                                // pass decides upgradability. The store lists only the offers the
                                // user is still eligible for, so a listed trial is not consumed.
                                null -> State.NotPurchased(product, null, freeTrialConsumed = false)
                                else -> State.Purchased(
                                    product = product,
                                    purchase = purchase,
                                    isCanceled = !purchase.isAutoRenewing,
                                )
                            }
                        }
                    ).let { SubscribableOffer.withStoreBilling(offer, it) }
                } else offer
            } else offer
        }

        val offersWithUpgradableFromApplied = offersWithProductApplied.map { offer ->
            val subscriptionMethod = offer.subscriptionMethod
            // Only NotPurchased offers are revisited; Purchased ones keep the state set in the
            // first pass.
            if (subscriptionMethod is StoreBilling && subscriptionMethod.state is State.NotPurchased) {
                val notPurchasedProduct = subscriptionMethod.state.product
                // Purchases of other products are scanned in order, and the first one that yields
                // an UpgradableFrom wins.
                val upgradableFrom: UpgradableFrom? =
                    purchases.filter { purchase -> purchase.productId != notPurchasedProduct.productId }
                        .firstNotNullOfOrNull { purchase ->
                            val from: UpgradableFrom? =
                                products
                                    .firstOrNull { product -> product.productId == purchase.productId }
                                    ?.let { product ->
                                        offersWithProductApplied
                                            .firstOrNull { (it.subscriptionMethod as? StoreBilling)?.productId == purchase.productId }
                                            .let { offerFrom ->
                                                Triple(
                                                    /* first = */ UpgradableFrom.OfferInfo(
                                                        offerFrom?.code,
                                                        offerFrom?.variantId,
                                                        (offerFrom?.subscriptionMethod as? StoreBilling)?.pspCode,
                                                        product.productId,
                                                        offerFrom?.title ?: product.title,
                                                    ),
                                                    /* second = */ product,
                                                    /* third = */ purchase,
                                                )
                                            }
                                    }?.let { (offerInfo, product, purchase) ->
                                        try {
                                            // This takes the second dot-separated segment of the
                                            // owned product id, for example "basic" from
                                            // "x.basic.monthly". Any not-purchased id containing
                                            // that text as a substring counts as upgradable. An id
                                            // with no dot throws IndexOutOfBoundsException, which
                                            // is caught so that candidate is skipped.
                                            val segmentToBeCompared = product.productId.split(".")[1]
                                            if (notPurchasedProduct.productId.contains(segmentToBeCompared))
                                                UpgradableFrom(offerInfo, product, purchase)
                                            else null
                                        } catch (e: Exception) {
                                            null
                                        }
                                    }
                            from
                        }
                // The product and freeTrialConsumed are kept and only upgradableFrom is replaced,
                // with null when no candidate matched.
                subscriptionMethod.copy(
                    state = State.NotPurchased(
                        product = notPurchasedProduct,
                        upgradableFrom = upgradableFrom,
                        freeTrialConsumed = subscriptionMethod.state.freeTrialConsumed,
                    )
                ).let { SubscribableOffer.withStoreBilling(offer, it) }
            } else offer
        }

        // The result is copied into a new ArrayList sized to the result, to match the declared
        // return type.
        return ArrayList<SubscribableOffer>(offersWithUpgradableFromApplied.size).also { list ->
            list.addAll(offersWithUpgradableFromApplied)
        }
    }
}
