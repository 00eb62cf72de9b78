/*
 * Wraps a single string id in a distinct value type.
 */
package subscription

data class EsaIdKey(val id: String)
