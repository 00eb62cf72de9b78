/*
 * Request body carrying the parental code, sent as one JSON field named code.
 */
package com.obnomex.feature.parentalcontrol.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckCodeRequestBody(
    @Json(name = "code") val parentalCode: String
)
