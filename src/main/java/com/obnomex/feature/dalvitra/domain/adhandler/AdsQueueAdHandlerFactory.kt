/*
 * Takes the same kind of collaborators as the loader variant, except that it receives a
 * transformer factory instead of a ready transformer. It is also declared as an AdHandlerFactory.
 */
package com.obnomex.feature.dalvitra.domain.adhandler

import app.ads.AdHandlerFactory
import callbacks.NavigationListener
import com.obnomex.component.ad.limiter.layout.LayoutElroZaFactory
import com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequester
import com.obnomex.feature.dalvitra.domain.transformer.AdsQueueAdItemTransformer
import javax.inject.Inject

class AdsQueueAdHandlerFactory @Inject constructor(
    val dalviTraAdRequesterFactory: DalviTraAdRequester.Factory,
    val layoutElroZaFactory: LayoutElroZaFactory,
    val adsQueueAdItemTransformerFactory: AdsQueueAdItemTransformer.Factory,
    val playerAdTaggingPlan: NavigationListener
) : AdHandlerFactory
