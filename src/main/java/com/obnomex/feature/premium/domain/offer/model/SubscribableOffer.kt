/*
 * Holds one subscription offer as an immutable value that Android can pass between components as a
 * Parcelable, and that a generated Moshi adapter reads from JSON; name falls back to title when it
 * is not given.
 */
package com.obnomex.feature.premium.domain.offer.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SubscribableOffer(
    val code: String,
    val variantId: String,
    val price: Price?,
    val label: String? = null,
    val title: String,
    val name: String = title,
    val features: List<Feature>,
    val publicationDateStart: Long = 0,
    val publicationDateEnd: Long?,
    val subscriptionMethod: SubscriptionMethod,
    val image: OfferImage? = null,
    val extra: Extra?,
    val offerPageContent: OfferPageContent? = null,
    val highlighted: Boolean = false,
    val marketingMessage: String = "",
    val offerLinkCode: String?,
    val offerChangeEnabled: Boolean?
) : Parcelable {

    companion object {
        @JvmStatic
        fun withStoreBilling(
            offer: SubscribableOffer,
            storeBilling: SubscriptionMethod.StoreBilling
        ): SubscribableOffer {
            return offer.copy(subscriptionMethod = storeBilling)
        }
    }
}
