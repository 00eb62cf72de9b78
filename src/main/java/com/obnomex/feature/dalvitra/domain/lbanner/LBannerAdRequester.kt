/*
 * Requests L-banner ads for one content item: the URL and cue points are fixed at construction,
 * and the repository does the fetch.
 */
package com.obnomex.feature.dalvitra.domain.lbanner

import app.ads.AdRequester
import javax.inject.Inject
import ads.banner.LBannerAdItem

class LBannerAdRequester(
    val url: String,
    val cuePointsInSeconds: List<Long>?,
    val adRequesterRepository: LBannerAdRequesterRepository
) : AdRequester {
    class Factory @Inject constructor(
        val adRequesterRepository: LBannerAdRequesterRepository
    )

    override suspend fun fetchBlock(cuePointInSeconds: Long): LBannerAdItem? {
        return adRequesterRepository.fetchBanner(url)
    }

    override suspend fun requestOffsets(): List<Long> {
        // Cue points are sorted ascending, so callers taking the first match get the earliest one;
        // a null list becomes empty.
        return cuePointsInSeconds?.sorted() ?: emptyList()
    }
}
