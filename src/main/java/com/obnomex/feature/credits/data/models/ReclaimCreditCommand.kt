/*
 * Request body with one required string, written as unique_content_id.
 */
package com.obnomex.feature.credits.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReclaimCreditCommand(
    @Json(name = "unique_content_id")
    val uniqueContentId: String,
)
