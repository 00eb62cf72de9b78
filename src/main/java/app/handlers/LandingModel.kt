/*
 * Immutable landing texts; only subInciter has a default, and every other property must be passed.
 */
package app.handlers

data class LandingModel(
    val claimTitle: String?,
    val claimSubtitle: String?,
    val inciter: String?,
    val subInciter: String? = null,
    val actionText: String?,
    val canRetrieve: Boolean
)
