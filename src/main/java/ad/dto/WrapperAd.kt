/*
 * Pairs a wrapper with the ad's optional sequence, which is null by default.
 */
package ad.dto

data class WrapperAd(
    override val sequence: String? = null,
    val wrapper: Wrapper,
) : Ad
