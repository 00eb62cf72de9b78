/*
 * Maps domain offers to SubscribableOffer entries, one entry per subscription method the offer
 * supports. buildOffers reads the store-billing and coupon PSP codes from config and, for each
 * offer, takes the first variant whose PSP matches each code. A store-billing match yields a
 * StoreBilling entry, a coupon match yields a Coupon entry, and an offer with neither gets one
 * NotSubscribable entry built from its first variant. toSubscribableOffer does the field copy
 * shared by all three cases.
 */
package premium.offer.mapping

import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.premium.domain.offer.model.Extra
import com.obnomex.feature.premium.domain.offer.model.Feature
import com.obnomex.feature.premium.domain.offer.model.Offer
import com.obnomex.feature.premium.domain.offer.model.Offer.Variant
import com.obnomex.feature.premium.domain.offer.model.OfferPageContent
import com.obnomex.feature.premium.domain.offer.model.Price
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod.Coupon
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod.NotSubscribable
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod.StoreBilling
import com.obnomex.feature.premium.domain.offer.model.findPsp

object PremiumOfferFactory {

    @JvmStatic
    fun toSubscribableOffer(
        offerVariantMethod: Triple<Offer, Variant, SubscriptionMethod>,
        pageContent: OfferPageContent?,
    ): SubscribableOffer {
        // The method in the triple is stored unchanged; the price and the other fields come from
        // the offer and the chosen variant.
        val (offer, variant, method) = offerVariantMethod
        return SubscribableOffer(
            code = offer.code,
            variantId = variant.id,
            price = variant.recurringPrice?.let { price ->
                variant.currency?.takeUnless(String::isEmpty)?.let { currency ->
                    Price(
                        price = price,
                        currency = currency,
                        period = variant.accessPeriod,
                    )
                }
            },
            label = offer.label,
            title = offer.title,
            name = offer.name,
            features = offer.features.map { Feature(title = it.title) },
            publicationDateStart = offer.publicationDateStart,
            publicationDateEnd = offer.publicationDateEnd,
            subscriptionMethod = method,
            image = offer.image,
            extra = offer.extra?.let {
                // Extra is rebuilt field by field from the offer's extra, and stays null when the
                // offer has none.
                Extra(
                    logoPath = it.logoPath,
                    theme = it.theme,
                    mosaicImageKeys = it.mosaicImageKeys,
                    operatorsChannels = it.operatorsChannels,
                    claimTitle = it.claimTitle,
                    claimDescription = it.claimDescription,
                    lockedContentTitle = it.lockedContentTitle,
                    lockedTitle = it.lockedTitle,
                )
            },
            offerPageContent = pageContent,
            highlighted = offer.highlighted == 1.0,
            marketingMessage = offer.marketingMessage,
            offerLinkCode = offer.offerLink?.code,
            offerChangeEnabled = offer.offerLink?.offerChangeEnabled,
        )
    }

    /**
     * Output order follows the input offers; each offer's entries stay together, store billing
     * first, then coupon.
     */
    @JvmStatic
    fun buildOffers(
        offers: List<Offer>,
        config: Config,
        canSubscribeThroughStoreBilling: Boolean,
        pageContents: Map<String, OfferPageContent>,
    ): ArrayList<SubscribableOffer> {
        val subscribableOffers = arrayListOf<SubscribableOffer>()

        offers.forEach { offer ->
            val variants = offer.variants
            val offerSubscribableOffers = arrayListOf<SubscribableOffer>()
            val pageContent = pageContents[offer.code]
            // config must be a ConfigImpl, or this cast throws ClassCastException.
            val configImpl = config as ConfigImpl
            val storeBillingCodeStore = configImpl.getStringOrNull(KEY_INAPP_CODE_STORE)

            // store billing related
            val psp = storeBillingCodeStore?.let { storeBillingCodeStore ->
                variants.firstNotNullOfOrNull { it.findPsp(storeBillingCodeStore)?.let { psp -> it to psp } }
            }
            // Both conditions are needed. A matching PSP alone is not enough when the device
            // cannot use store billing; that case sets the NotSubscribable reason further down.
            val shouldDisplayStoreBilling = canSubscribeThroughStoreBilling && psp != null

            if (shouldDisplayStoreBilling) {
                // The price is left null here; StoreBillingOfferMerger.applyInventory fills it
                // from the store product that has a matching productId.
                val (variant, psp) = psp
                offerSubscribableOffers += toSubscribableOffer(
                    Triple(
                        offer,
                        variant,
                        StoreBilling(
                            pspCode = psp.code,
                            pspType = psp.type.orEmpty(),
                            storeCode = variant.storeCode,
                            price = null,
                            isRecurring = variant.isRecurring,
                            productId = psp.productId,
                        )
                    ),
                    pageContent,
                )
            }

            // coupon related
            val couponPspStore = configImpl.getStringOrNull(KEY_PREMIUM_COUPON_CODE_STORE)
            val couponPsp = couponPspStore?.let { couponPspStore ->
                variants.firstNotNullOfOrNull { it.findPsp(couponPspStore)?.let { psp -> it to psp } }
            }
            // couponMethod is non-null exactly when couponPsp is. The coupon variant can differ
            // from the store-billing variant because each search runs over all variants on its
            // own.
            val couponMethod = when (couponPsp) {
                null -> null
                else -> Coupon(
                    pspCode = couponPsp.second.code,
                    pspType = couponPsp.second.type ?: "",
                    storeCode = couponPsp.first.storeCode,
                )
            }
            if (couponPsp != null && couponMethod != null) {
                offerSubscribableOffers += toSubscribableOffer(Triple(offer, couponPsp.first, couponMethod), pageContent)
            }

            // no method related
            if (offerSubscribableOffers.isEmpty()) {
                // For example, if canSubscribeThroughStoreBilling is false and a store-billing PSP
                // matched, the reason is BILLING_SERVICES_UNAVAILABLE. If no PSP matched at all,
                // the reason is NO_SUPPORTED_PSP.
                val reason = if (!canSubscribeThroughStoreBilling && psp != null)
                    NotSubscribable.Reason.BILLING_SERVICES_UNAVAILABLE
                else
                    NotSubscribable.Reason.NO_SUPPORTED_PSP

                // An offer with no variants yields no entry.
                variants.firstOrNull()?.let { firstVariant ->
                    offerSubscribableOffers += toSubscribableOffer(
                        Triple(
                            offer,
                            firstVariant,
                            NotSubscribable(reason)
                        ), pageContent = pageContent
                    )
                }
            }

            subscribableOffers.addAll(offerSubscribableOffers)
        }

        return subscribableOffers
    }

    /**
     * These are config keys whose string values are passed to findPsp. When a key is missing, that
     * method is never offered.
     */
    private const val KEY_INAPP_CODE_STORE = "inAppCodeStore"
    private const val KEY_PREMIUM_COUPON_CODE_STORE = "premiumCouponCodeStore"
}
