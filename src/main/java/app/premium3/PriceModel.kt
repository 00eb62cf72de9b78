/*
 * Price fields chosen per offer state, which toOfferCard copies into the card.
 */
package app.premium3

internal data class PriceModel(
    val renewPrice: String?,
    val renewPeriod: String?,
    val actionText: String,
    val actionEnabled: Boolean,
    val freeTrial: String?
)
