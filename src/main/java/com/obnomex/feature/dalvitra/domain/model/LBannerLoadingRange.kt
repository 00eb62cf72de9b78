/*
 * Start and end Long values, mapped by LBannerLoadingRangeJsonAdapter.
 */
package com.obnomex.feature.dalvitra.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LBannerLoadingRange(
    val startInMillis: Long,
    val endInMillis: Long
)
