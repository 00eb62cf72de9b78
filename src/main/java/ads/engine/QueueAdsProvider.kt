/*
 * Same wiring as the loader provider, but with the queue item transformer, and public; the
 * nullable break handle passes through to the scheduler unchanged.
 */
package ads.engine

import callbacks.NavigationListener as PlayerAdTaggingPlan
import app.ads.AdBreakScheduler
import app.cooldown.AdBreakHandle
import com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequester
import com.obnomex.feature.dalvitra.domain.transformer.AdsQueueAdItemTransformer

class QueueAdsProvider(requester: DalviTraAdRequester, transformer: AdsQueueAdItemTransformer, adBreakHandle: AdBreakHandle?, playerAdTaggingPlan: PlayerAdTaggingPlan) : AdBreakScheduler(requester, transformer, adBreakHandle, playerAdTaggingPlan)
