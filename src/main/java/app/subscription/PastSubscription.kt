/*
 * Holds one offer code, which is required because it has no default.
 */
package app.subscription

data class PastSubscription (
    val offerCode: String,
)
