package com.obnomex.feature.dalvitra.domain.lbanner

import ads.banner.LBannerAdItem

/**
 * Fetches the L-banner ad of a VAST URL; null when the response has no ad.
 */
interface LBannerAdRequesterRepository {
    suspend fun fetchBanner(vastUrl: String): LBannerAdItem?
}
