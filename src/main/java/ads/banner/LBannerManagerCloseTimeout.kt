/*
 * Suspends, then reports an "l-banner" error to the manager's ad tagging plan and sets its current
 * cue to null; cancelling the coroutine during the delay skips both.
 */
package ads.banner

import com.obnomex.feature.dalvitra.domain.lbanner.LBannerManagerImpl
import com.obnomex.feature.player.domain.ad.AdType

class LBannerManagerCloseTimeout(
    private val manager: LBannerManagerImpl
) {
    suspend operator fun invoke() {
        // Waits 10 s before clearing the current banner
        kotlinx.coroutines.delay(10000L)
        manager.queueItem?.w()
        val type = AdType.PREROLL
        manager.playerAdTaggingPlan.trackError("l-banner")
        manager.currentCue = null
    }
}
