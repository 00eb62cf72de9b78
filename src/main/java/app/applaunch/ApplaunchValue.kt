/*
 * Serializable wrapper for one key's value, which may be null.
 */
package app.applaunch

import kotlinx.serialization.Serializable

@Serializable
data class ApplaunchValue(val value: String?)
