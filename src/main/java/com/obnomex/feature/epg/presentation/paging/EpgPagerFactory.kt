package com.obnomex.feature.epg.presentation.paging

import androidx.paging.PagingData
import epg.EpgChannel
import epg.Timeline
import kotlinx.coroutines.flow.Flow

/**
 * Pages the guide's channels, each with its programme boxes, for one EPG day.
 */
interface EpgPagerFactory {
    fun create(requestedDay: Timeline): Flow<PagingData<EpgChannel>>
}
