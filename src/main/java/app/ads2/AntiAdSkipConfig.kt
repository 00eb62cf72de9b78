/*
 * Serializable pair of Long settings, stored under a short serial name.
 */
package app.ads2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("e9.f")
internal data class AntiAdSkipConfig(
    val postFastForwardDelay: Long,
    val checkNextBreakWithin: Long
)
