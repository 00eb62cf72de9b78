/*
 * Holds the values for one offer card: codes, display texts, an optional OfferImage, feature lines
 * and two flags.
 */
package premium.offers

import com.obnomex.feature.premium.domain.offer.model.OfferImage

/**
 * Eight fields are nullable (title, image, additionalInfo, actionText, duration, freeTrial, price
 * and periodicity), and every other field must always hold a value.
 */
data class OfferCardContentItem(
    val offerCode: String,
    val variantId: String,
    val pspCode: String,
    val title: String?,
    val subTitle: String,
    val image: OfferImage?,
    val logoServiceCode: String,
    val additionalInfo: String?,
    val actionText: String?,
    val actionEnabled: Boolean,
    val offerFeatures: List<String>,
    val duration: String?,
    val freeTrial: String?,
    val price: String?,
    val periodicity: String?,
    val highlighted: Boolean,
    val marketingMessage: String,
)
