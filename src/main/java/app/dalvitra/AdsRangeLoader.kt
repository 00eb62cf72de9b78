package app.dalvitra

import app.ads2.MidRollLoadingRange
import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoader

/**
 * Loads chapter rolls for the given loading window, offset by [start].
 */
class AdsRangeLoader(
    private val start: Long,
    private val window: MidRollLoadingRange,
    private val loader: DalviTraAdsLoader
) {

    /** Loads the list of ads as defined by the given loading window. */
    internal suspend fun loadWindow() {
        // Both window bounds are shifted by start; e.g. start 10000 with window 5000–20000 gives
        // 10000+5000..10000+20000 = 15000..30000.
        val range = LongRange(
            window.startInMillis + start,
            start + window.endInMillis
        )
        loader.loadChapterRolls(range, false)
    }
}
