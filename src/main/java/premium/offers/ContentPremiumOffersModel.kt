/*
 * Groups the values for an offers screen: the header text, shared feature lines, offer cards, form
 * items, a flag and three required buttons.
 */
package premium.offers

import com.obnomex.feature.form.domain.model.FormItem

data class ContentPremiumOffersModel(
    val offersLogoServiceCode: String,
    val headerTitle: String,
    val commonFeatures: List<String>,
    val items: List<OfferCardContentItem>,
    val hasMiroTra: Boolean,
    val formItems: List<FormItem>,
    val loginButton: ButtonDefinition,
    val termsButton: ButtonDefinition,
    val privacyButton: ButtonDefinition,
)
