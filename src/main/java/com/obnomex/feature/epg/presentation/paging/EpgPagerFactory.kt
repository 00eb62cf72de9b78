package com.obnomex.feature.epg.presentation.paging

import androidx.paging.PagingData
import content.metadata.Layout
import epg.EpgChannel
import epg.Timeline
import kotlinx.coroutines.flow.Flow

/**
 * Pages the guide's channels, each with its programme boxes, for one EPG day: the channels are the
 * items of the EPG block of [layout], the guide's layout in [sectionCode].
 */
interface EpgPagerFactory {
    fun create(sectionCode: String, layout: Layout, requestedDay: Timeline): Flow<PagingData<EpgChannel>>
}
