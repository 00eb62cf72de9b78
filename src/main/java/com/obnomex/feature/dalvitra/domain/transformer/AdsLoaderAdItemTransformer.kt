/*
 * Pass-through ad item transformer that returns the given ad breaks unchanged, typed as a list of
 * Any.
 */
package com.obnomex.feature.dalvitra.domain.transformer

import ad.dto.AdBreak
import adqueue.AdItemTransformer

import javax.inject.Inject

class AdsLoaderAdItemTransformer @Inject constructor() : AdItemTransformer<List<AdBreak>, List<Any>> {

    override fun transform(adBreaks: List<AdBreak>): List<Any> {
        return adBreaks
    }
}
