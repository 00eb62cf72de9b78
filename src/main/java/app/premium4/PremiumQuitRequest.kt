/*
 * Immutable value with two flags and a nullable SubscribableOffer, and equality compares all three
 * fields.
 */
package app.premium4

import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer

data class PremiumQuitRequest(
    val hasPendingReceipt: Boolean,
    val redirectToContent: Boolean,
    val offer: SubscribableOffer?
)
