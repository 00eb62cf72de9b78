package com.obnomex.feature.dalvitra.data.repository

import com.obnomex.feature.dalvitra.domain.lbanner.LBannerAdRequesterRepository as BannerAdRequesterRepository
import com.obnomex.feature.dalvitra.data.datasource.DalviTraDataSource
import com.obnomex.feature.dalvitra.data.datasource.RemoteDalviTraDataSource
import com.torvetia.app.sdk.V_2
import javax.inject.Inject

class LBannerAdRequesterRepositoryImpl @Inject constructor(
    private val dalviTraDataSource: DalviTraDataSource
) : BannerAdRequesterRepository {

    /**
     * Only the first ad of the VAST response is used; an empty ad list returns null. Wrapper URLs
     * are fetched through the same data source.
     */
    override suspend fun fetchBanner(vastUrl: String) =
        (dalviTraDataSource as RemoteDalviTraDataSource)
            .fetchVast(vastUrl, emptyList())
            .ads
            .firstOrNull()
            ?.let { ad ->
                V_2.T(
                    ad,
                    { wrapperUrl ->
                        (dalviTraDataSource as RemoteDalviTraDataSource).fetchVast(wrapperUrl, emptyList())
                    },
                    emptyList()
                )
            }
}
