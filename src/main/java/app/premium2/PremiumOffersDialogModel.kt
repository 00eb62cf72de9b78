package app.premium2

/**
 * A dialog of the offers screen. [tag] names the dialog; the offer's code, variant and psp come back
 * with its positive click.
 */
data class PremiumOffersDialogModel(
    val tag: String? = null,
    val offerCode: String? = null,
    val variantId: String? = null,
    val pspCode: String? = null,
    val title: String? = null,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonText: String? = null,
)
