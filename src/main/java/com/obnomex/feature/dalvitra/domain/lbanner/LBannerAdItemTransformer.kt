/*
 * Converts a queued ad into L-banner data; the input must be an LBannerAdItem, or the cast throws
 * ClassCastException.
 */
package com.obnomex.feature.dalvitra.domain.lbanner

import adqueue.AdItemTransformer
import ads.banner.LBannerAdItem
import javax.inject.Inject

class LBannerAdItemTransformer @Inject constructor() : AdItemTransformer<Any, LBannerData> {
    override fun transform(any: Any): LBannerData {
        val lBannerAdItem = any as LBannerAdItem

        return lBannerAdItem.toLBannerData()
    }
}
