/*
 * Loads the ad break times from input, then the preroll, in order.
 */
package app.dalvitra

import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoader

internal suspend fun DalviTraAdsLoader.resumeAdsLoading(input: Any?) {
    this.loadAdBreakTimes(input)
    this.loadPreroll()
}
