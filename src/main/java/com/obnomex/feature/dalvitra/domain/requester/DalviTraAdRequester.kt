/*
 * Builds ad requesters bound to one ad unit id and an optional content id. The injected Factory
 * supplies the shared repository, and both requester calls pass those ids on to it.
 */
package com.obnomex.feature.dalvitra.domain.requester

import app.ads.AdRequester
import com.obnomex.feature.dalvitra.data.repository.DalviTraAdRequesterRepositoryImpl
import javax.inject.Inject

class DalviTraAdRequester private constructor(
    private val adUnitId: String,
    private val contentId: Long?,
    private val repository: DalviTraAdRequesterRepository,
) : AdRequester {
    class Factory @Inject constructor(
        private val repository: DalviTraAdRequesterRepository,
    ) {
        fun create(adUnitId: String, contentId: Long?) = DalviTraAdRequester(adUnitId, contentId, repository)
    }

    /**
     * Both requests cast the repository to DalviTraAdRequesterRepositoryImpl; any other
     * implementation throws ClassCastException.
     */
    override suspend fun fetchBlock(timeoutMs: Long) =
        (repository as DalviTraAdRequesterRepositoryImpl).fetchMatchingItems(timeoutMs, adUnitId, contentId)

    /**
     * Unlike fetchBlock, no timeout is passed here. contentId goes through as given, null
     * included.
     */
    override suspend fun requestOffsets() =
        (repository as DalviTraAdRequesterRepositoryImpl).fetchMatchingIds(adUnitId, contentId)
}
