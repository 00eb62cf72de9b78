/*
 * Holds a title, two required buttons, and an optional logo code and background image key.
 */
package premium.offers

data class PartnerContentTv(
    val offersLogoServiceCode: String?,
    val title: String,
    val accountButton: ButtonDefinition,
    val subscriptionButton: ButtonDefinition,
    val backgroundImageKey: String?,
)
