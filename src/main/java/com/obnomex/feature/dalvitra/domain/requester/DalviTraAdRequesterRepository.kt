package com.obnomex.feature.dalvitra.domain.requester

/**
 * Reads the ad response (VMAP) of a content: the ad breaks at one offset, and the offsets of all
 * breaks.
 */
interface DalviTraAdRequesterRepository {
    suspend fun fetchMatchingItems(matchingOffset: Long, vastUrl: String, playheadEnd: Long?): List<Any>

    suspend fun fetchMatchingIds(vastUrl: String, playheadEnd: Long?): List<Long>
}
