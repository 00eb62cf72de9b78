/*
 * Groups ad items under one ad type; toString logs it as AdsLoaderAdGroup.
 */
package app.ads2

import com.obnomex.feature.player.domain.ad.AdType

internal data class AdGroup(
    val adType: AdType,
    val adItems: List<AdItem>
) {
    override fun toString(): String = "AdsLoaderAdGroup(adType=$adType, adItems=$adItems)"
}
