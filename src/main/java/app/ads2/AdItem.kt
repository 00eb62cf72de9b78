/*
 * Immutable record pairing one optional playable ad spot with a chosen media URI, break start and
 * end flags, its ad type and its containing break's tracking events.
 */
package app.ads2

import com.obnomex.feature.player.domain.ad.AdType

internal data class AdItem internal constructor(
    val dalviTraAdSpotItem: AdSpotItem.PlayableAdSpotItem?,
    val bestMediaFileUri: String?,
    val isAdBreakStart: Boolean,
    val isAdBreakEnd: Boolean,
    val adType: AdType,
    val containerAdBreakTrackingEvents: List<Tracking>
) {
    /**
     * Logs under the AdsLoaderAdItem name.
     */
    override fun toString(): String =
        "AdsLoaderAdItem(dalviTraAdSpotItem=$dalviTraAdSpotItem, bestMediaFileUri=$bestMediaFileUri, isAdBreakStart=$isAdBreakStart, isAdBreakEnd=$isAdBreakEnd, adType=$adType, containerAdBreakTrackingEvents=$containerAdBreakTrackingEvents)"
}
