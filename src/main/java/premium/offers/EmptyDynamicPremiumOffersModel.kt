/*
 * Wraps a single EmptyDynamicContentTv value, so equality and copying follow that value.
 */
package premium.offers

data class EmptyDynamicPremiumOffersModel(
    val emptyDynamicContentTv: EmptyDynamicContentTv,
)
