/*
 * Wraps one external subscription access string in a distinct value type.
 */
package subscription

data class ExternalSubscriptionAccess(val value: String)
