/*
 * Holds a button's label along with an optional link and an optional click callback.
 */
package premium.offers

/**
 * Both url and onClick default to null, so a button can be built from its text alone.
 */
data class ButtonDefinition(
    val text: String,
    val url: String? = null,
    val onClick: (() -> Unit)? = null,
)
