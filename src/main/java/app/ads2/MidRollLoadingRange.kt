/*
 * A serializable pair of start and end millisecond values, written under a fixed serial name.
 */
package app.ads2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("e9.l")
data class MidRollLoadingRange(
    val startInMillis: Long,
    val endInMillis: Long
)
