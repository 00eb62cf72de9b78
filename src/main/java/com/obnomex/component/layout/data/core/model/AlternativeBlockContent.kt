/*
 * Pairs a required selectorTemplateId string with a required list of ConcurrentBlock entries, both
 * non-null when read from JSON.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlternativeBlockContent(
    @Json(name = "selectorTemplateId") val selectorTemplateId: String,
    @Json(name = "concurrentBlocks") val concurrentBlocks: List<ConcurrentBlock>
)
