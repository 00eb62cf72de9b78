/*
 * Error body whose five fields are all nullable, so any subset of them may be absent.
 */
package com.obnomex.feature.credits.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "code")
    val code: String?,
    @Json(name = "detail")
    val detail: String?,
    @Json(name = "status")
    val status: Int?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "type")
    val type: String?
)
