/*
 * Serializable start and end pair in milliseconds, stored under a short serial name and logged as
 * LBannerLoadingRange.
 */
package app.ads2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("e9.i")
internal data class BannerLoadingRange(
    val startInMillis: Long,
    val endInMillis: Long
) {
    override fun toString(): String = "LBannerLoadingRange(startInMillis=$startInMillis, endInMillis=$endInMillis)"
}
