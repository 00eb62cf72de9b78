/*
 * Holds a title, two action labels and an optional background image key.
 */
package premium.offers

data class EmptyDynamicContentTv(
    val title: String,
    val accountActionText: String,
    val refreshActionText: String,
    val backgroundImageKey: String?,
)
