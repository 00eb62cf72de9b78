/*
 * Holds the four collaborators a loader-style ad handler needs as public read-only properties.
 * Toothpick builds it through its generated factory, which resolves each one from a scope.
 */
package com.obnomex.feature.dalvitra.domain.adhandler

import callbacks.NavigationListener
import com.obnomex.component.ad.limiter.layout.LayoutElroZaFactory
import com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequester
import com.obnomex.feature.dalvitra.domain.transformer.AdsLoaderAdItemTransformer
import javax.inject.Inject

class AdsLoaderAdHandlerFactory @Inject constructor(
    val dalviTraAdRequesterFactory: DalviTraAdRequester.Factory,
    val layoutElroZaFactory: LayoutElroZaFactory,
    val adsLoaderAdItemTransformer: AdsLoaderAdItemTransformer,
    val playerAdTaggingPlan: NavigationListener
)
