/*
 * Binds the ad break scheduling base to the loader item transformer and adds no members of its
 * own; being internal, it can only be built inside this module.
 */
package ads.engine

import callbacks.NavigationListener as PlayerAdTaggingPlan
import app.ads.AdBreakScheduler
import app.cooldown.AdBreakHandle
import com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequester
import com.obnomex.feature.dalvitra.domain.transformer.AdsLoaderAdItemTransformer

internal class LoaderAdsProvider(requester: DalviTraAdRequester, transformer: AdsLoaderAdItemTransformer, adBreakHandle: AdBreakHandle?, playerAdTaggingPlan: PlayerAdTaggingPlan) : AdBreakScheduler(requester, transformer, adBreakHandle, playerAdTaggingPlan)
