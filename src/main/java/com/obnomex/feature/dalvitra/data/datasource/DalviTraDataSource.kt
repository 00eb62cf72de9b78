package com.obnomex.feature.dalvitra.data.datasource

import ad.dto.VastDoc
import ad.dto.Wrapper

/**
 * Source of VAST documents for the DalviTra ad engine.
 */
interface DalviTraDataSource {
    /** Fetches the VAST XML at url and builds the [VastDoc]; wrappers is the chain that led to it. */
    fun fetchVast(url: String, wrappers: List<Wrapper>): VastDoc
}
