/*
 * Stateless EmptyReason case, so there is exactly one instance to compare against.
 */
package app.premium.offers

object NoOffers : EmptyReason()
