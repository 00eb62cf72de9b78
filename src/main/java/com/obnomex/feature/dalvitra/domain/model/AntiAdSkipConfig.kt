/*
 * Two required Long fields; Moshi maps them with AntiAdSkipConfigJsonAdapter.
 */
package com.obnomex.feature.dalvitra.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AntiAdSkipConfig(
    val postFastForwardDelay: Long,
    val checkNextBreakWithin: Long
)
