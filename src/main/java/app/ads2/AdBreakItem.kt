package app.ads2

import com.obnomex.feature.player.domain.ad.AdType

data class AdBreakItem internal constructor(
    val adType: AdType,
    val adSpots: List<AdSpotItem>,
    val trackingEvents: List<Tracking>,
    val isFirstInAdPosition: Boolean
) {
    /**
     * toString prints the name DalviTraAdBreakItem, not the class name, so logs show that.
     */
    override fun toString(): String =
        "DalviTraAdBreakItem(adType=$adType, adSpots=$adSpots, trackingEvents=$trackingEvents, isFirstInAdPosition=$isFirstInAdPosition)"
}
