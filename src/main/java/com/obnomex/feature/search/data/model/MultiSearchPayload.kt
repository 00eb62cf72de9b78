/*
 * Models the multi-search request body: a list of queries, each pairing an index name with a
 * parameter string, both carried as JSON keys.
 */
package com.obnomex.feature.search.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MultiSearchPayload(
    @Json(name = "requests")
    val requests: List<Query>,
) {
    @JsonClass(generateAdapter = true)
    class Query(
        @Json(name = "indexName")
        val indexName: String,
        @Json(name = "params")
        val params: String,
    )
}
