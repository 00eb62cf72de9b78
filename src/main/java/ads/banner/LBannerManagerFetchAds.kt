/*
 * Collects ad candidates from the manager's duration listener within requestTimeout, and stores
 * the last candidate's first component, paired with the last entry of its second, as the manager's
 * current cue.
 */
package ads.banner

import app.ads.AdBreakScheduler
import com.obnomex.feature.dalvitra.domain.lbanner.LBannerManagerImpl
import nt.m_2

class LBannerManagerFetchAds(
    private val manager: LBannerManagerImpl,
    private val requestTimeout: Long,
    private val params: m_2
) {
    suspend operator fun invoke() {
        val durationListener = manager.durationListener ?: return
        val ads = AdBreakScheduler.collectCandidates(durationListener, requestTimeout, params)

        // A null result, no candidates or an empty last candidate leaves currentCue unchanged.
        ads?.lastOrNull()?.let { ad ->
            if (ad.second.isNotEmpty()) {
                manager.currentCue = ad.first to ad.second.last()
            }
        }
    }
}
