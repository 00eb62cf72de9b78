/*
 * Turns a subscribable offer into offer card content. A PriceModel is chosen from the subscription
 * method and, for store billing, the purchase state; prices are formatted in the offer's currency
 * under the default locale, and periods become labels through resolveLabel. Features become both a
 * newline-joined subtitle and a list, and the publication end date a short formatted line. A card
 * is returned only when a psp code is present.
 */
package app.premium3

import com.obnomex.component.config.domain.Config as Config2
import app.premium2.StringResourceLookup
import app.premium2.StringResourceSource
import app.premium2.TextProvider
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import premium.offers.OfferCardContentItem
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

internal fun SubscribableOffer.toOfferCard(
    offerCardResourceProvider: TextProvider,
    freeTrialPeriodResourceProvider: StringResourceSource,
    pricePeriodResourceProvider: StringResourceLookup,
    legalTextVisible: Boolean,
    config: Config2
): OfferCardContentItem? {
    // When legal text is visible it replaces the action text in every price model and disables the
    // action.
    val legalText = if (legalTextVisible) {
        offerCardResourceProvider.getLegalText()
    } else {
        null
    }
    val priceModel = when (val method = subscriptionMethod) {
        is SubscriptionMethod.Coupon -> {
            // Coupons take the price from the offer itself; for example 9.99 with currency EUR
            // under a US default locale gives €9.99. An unknown currency code makes
            // Currency.getInstance throw IllegalArgumentException, which is not caught here.
            val priceText = price?.let {
                val currency = Currency.getInstance(it.currency)
                NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
                    this.currency = currency
                }.format(it.price)
            }
            PriceModel(
                renewPrice = priceText,
                renewPeriod = price?.period?.resolveLabel(pricePeriodResourceProvider),
                actionText = legalText ?: offerCardResourceProvider.getSubtitle(),
                actionEnabled = !legalTextVisible,
                freeTrial = null
            )
        }

        is SubscriptionMethod.StoreBilling -> {
            // Store billing uses the price attached to the billing method, not the offer's price.
            val priceText = method.price?.let {
                val currency = Currency.getInstance(it.currency)
                NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
                    this.currency = currency
                }.format(it.price)
            }
            when (val state = method.state) {
                is SubscriptionMethod.StoreBilling.State.Purchased -> {
                    // A purchased product shows the title as action text, where the coupon and
                    // not-purchased cases use the subtitle.
                    PriceModel(
                        renewPrice = priceText,
                        renewPeriod = method.price?.period?.resolveLabel(
                            pricePeriodResourceProvider
                        ),
                        actionText = legalText ?: offerCardResourceProvider.getTitle(),
                        actionEnabled = !legalTextVisible,
                        freeTrial = null
                    )
                }

                is SubscriptionMethod.StoreBilling.State.NotPurchased -> {
                    PriceModel(
                        renewPrice = priceText,
                        renewPeriod = method.price?.period?.resolveLabel(
                            pricePeriodResourceProvider
                        ),
                        actionText = legalText ?: offerCardResourceProvider.getSubtitle(),
                        actionEnabled = !legalTextVisible,
                        freeTrial = if (!state.freeTrialConsumed) {
                            // A free-trial label appears only while the trial is unconsumed and
                            // the product has a trial period; otherwise freeTrial stays null.
                            state.product.freeTrialPeriod?.resolveLabel(freeTrialPeriodResourceProvider)
                        } else {
                            null
                        }
                    )
                }

                // With no billing state there is no price model, so a card built later has null
                // price fields, no action text and a disabled action.
                null -> null
            }
        }

        else -> null
    }

    // One line per feature (a feature carries only its title); no features give an empty string.
    val bullets = features.joinToString(separator = "\n") { it.title }

    val fullVersionDate = publicationDateEnd?.let {
        // SHORT style of the default locale, then wrapped by the resource provider's format; a
        // null end date leaves the duration null.
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
        val formattedDate = dateFormat.format(it)
        offerCardResourceProvider.format(formattedDate)
    }
    // Only offers whose subscription method has a psp (coupon or store billing) produce a card;
    // every other method returns null.
    val pspCode = (subscriptionMethod as? SubscriptionMethod.StoreBilling)?.pspCode ?: (subscriptionMethod as? SubscriptionMethod.Coupon)?.pspCode
    if(pspCode != null) {
        return OfferCardContentItem(
            offerCode = code,
            variantId = variantId,
            pspCode = pspCode,
            title = this.title,
            subTitle = bullets,
            image = this.image,
            logoServiceCode = offerCardResourceProvider.getButtonLabel(),
            additionalInfo = null,
            actionText = priceModel?.actionText,
            actionEnabled = priceModel?.actionEnabled ?: false,
            offerFeatures = features.map { it.title },
            duration = fullVersionDate,
            freeTrial = priceModel?.freeTrial,
            price = priceModel?.renewPrice,
            periodicity = priceModel?.renewPeriod,
            highlighted = this.highlighted,
            marketingMessage = this.marketingMessage
        )
    }
    // Also reached when a coupon or store billing method carries a null psp code.
    return null
}
