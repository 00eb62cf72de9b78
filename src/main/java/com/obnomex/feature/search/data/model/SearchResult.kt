/*
 * One page of search results: the hits plus the integers nbHits, page, nbPages and hitsPerPage,
 * each required when read from JSON.
 */
package com.obnomex.feature.search.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResult(
    @Json(name = "hits")
    val hits: List<SearchHit>,
    @Json(name = "nbHits")
    val nbHits: Int,
    @Json(name = "page")
    val page: Int,
    @Json(name = "nbPages")
    val nbPages: Int,
    @Json(name = "hitsPerPage")
    val hitsPerPage: Int,
)
