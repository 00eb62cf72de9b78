/*
 * Fetches a VAST document for a banner URL and turns its first ad into a banner through
 * mapLBannerAd. mapLBannerAd is given a lambda that fetches wrapper URLs with the same remote data
 * source.
 */
package com.obnomex.feature.dalvitra.data.repository

import com.obnomex.feature.dalvitra.domain.lbanner.LBannerAdRequesterRepository as BannerAdRequesterRepository
import com.obnomex.feature.dalvitra.data.datasource.DalviTraDataSource
import com.obnomex.feature.dalvitra.data.datasource.RemoteDalviTraDataSource
import ad.flow.mapLBannerAd
import javax.inject.Inject

class LBannerAdRequesterRepositoryImpl @Inject constructor(
    private val dalviTraDataSource: DalviTraDataSource
) : BannerAdRequesterRepository {

    /**
     * Returns null when the document has no ads, and ignores any ad after the first. Both casts
     * throw ClassCastException unless the injected source is a RemoteDalviTraDataSource.
     */
    override suspend fun fetchBanner(vastUrl: String) =
        (dalviTraDataSource as RemoteDalviTraDataSource)
            .fetchVast(vastUrl, emptyList())
            .ads
            .firstOrNull()
            ?.let { ad ->
                mapLBannerAd(
                    ad,
                    { wrapperUrl ->
                        (dalviTraDataSource as RemoteDalviTraDataSource).fetchVast(wrapperUrl, emptyList())
                    },
                    emptyList()
                )
            }
}
