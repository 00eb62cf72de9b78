/*
 * Pairs two EmptyContent values, one stored as mobile and one as tv.
 */
package premium.offers

data class EmptyStandardPremiumOffersModel(
    val mobile: EmptyContent,
    val tv: EmptyContent,
)
