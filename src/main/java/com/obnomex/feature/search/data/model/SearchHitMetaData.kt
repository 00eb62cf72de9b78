/*
 * Per-hit metadata holding one string read from the JSON key "item_type".
 */
package com.obnomex.feature.search.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHitMetaData(
    @Json(name = "item_type")
    val itemType: String,
)
