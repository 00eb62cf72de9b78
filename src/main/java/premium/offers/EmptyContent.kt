/*
 * Holds a required title and subtitle, plus an optional description, two optional buttons, a logo
 * code and a background image key.
 */
package premium.offers

data class EmptyContent(
    val title: String,
    val subtitle: String,
    val description: String?,
    val primaryAction: ButtonDefinition?,
    val secondaryAction: ButtonDefinition?,
    val logoServiceCode: String?,
    val backgroundImageKey: String?,
)
