/*
 * A code and a prefix, compared and hashed by both values.
 */
package app.platform

data class Platform(val code: String, val prefix: String)
