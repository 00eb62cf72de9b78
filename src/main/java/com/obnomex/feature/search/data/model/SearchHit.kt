/*
 * Pairs one Item with its SearchHitMetaData, mapped from the JSON keys "item" and "metadata".
 */
package com.obnomex.feature.search.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import bag.Item

@JsonClass(generateAdapter = true)
data class SearchHit(
    @Json(name = "item")
    val item: Item,
    @Json(name = "metadata")
    val metadata: SearchHitMetaData,
)
