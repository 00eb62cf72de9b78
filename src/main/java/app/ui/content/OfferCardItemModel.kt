/*
 * Carries the optional text, image, feature list, action and click callbacks that describe one
 * offer card, kept apart from how the card is styled.
 */
package app.ui.content

import app.tornado2.ActionItem
import util.collections.EntryList
import app.image5.ImageSource

/**
 * Every property defaults to null except actionEnabled, which defaults to true, so callers set
 * only the parts a card shows.
 */
data class OfferCardItemModel(
    val pill: String? = null,
    val promoEndDate: String? = null,
    val image: ImageSource? = null,
    val title: String? = null,
    val freeTrial: String? = null,
    val pricePeriodicity: String? = null,
    val promotionalPricePeriodicity: String? = null,
    val features: EntryList<String>? = null,
    val duration: String? = null,
    val moreInformation: String? = null,
    val actionEnabled: Boolean = true,
    val action: ActionItem? = null,
    val onActionClick: (() -> Unit)? = null,
    val onMoreInfoClick: (() -> Unit)? = null
)
