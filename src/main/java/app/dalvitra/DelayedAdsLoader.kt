package app.dalvitra

import app.ads2.AntiAdSkipConfig
import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoader

/**
 * Loads chapter rolls once the configured delay has passed.
 */
class DelayedAdsLoader internal constructor(
    private val config: AntiAdSkipConfig,
    private val loader: DalviTraAdsLoader,
    private val startTime: Long,
    private val endTime: Long
) {

    /**
     * Waits for the configured delay, loads chapter rolls from the saved position
     * (or [startTime]) up to [endTime], then clears the saved position.
     */
    suspend fun load() {
        kotlinx.coroutines.delay(config.postFastForwardDelay)
        val position = loader.chapterRollPosition ?: startTime
        // A saved position past endTime gives an empty range.
        val range = LongRange(position, endTime)
        loader.loadChapterRolls(range, true)
        // Cleared only after a successful load, so the saved position is used once; if loading
        // throws it stays set.
        loader.chapterRollPosition = null
    }
}
