/*
 * Wraps a single PartnerContentTv value, so equality and copying follow that value.
 */
package premium.offers

data class PartnerOffersModel(
    val partnerContentTv: PartnerContentTv,
)
