/*
 * Sealed base for the object cases attached to an offers result.
 */
package app.premium.offers

sealed class EmptyReason
