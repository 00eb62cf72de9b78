package ads.banner

import app.ads.AdBreakScheduler
import com.obnomex.feature.dalvitra.domain.lbanner.LBannerAdItemTransformer
import com.obnomex.feature.dalvitra.domain.lbanner.LBannerAdRequester

/** An [AdBreakScheduler] for L-banner ads. */
class LBannerAdRequestProvider(lBannerRequester: LBannerAdRequester) : AdBreakScheduler<LBannerAdClient, LBannerAdItem>(requester = lBannerRequester, transformer = LBannerAdItemTransformer(), null)
