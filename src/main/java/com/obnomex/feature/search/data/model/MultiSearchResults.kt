/*
 * Top-level search response model: one SearchResult per entry under "results".
 */
package com.obnomex.feature.search.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiSearchResults(
    @Json(name = "results")
    val results: List<SearchResult>,
)
