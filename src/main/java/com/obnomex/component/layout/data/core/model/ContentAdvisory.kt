package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Content advisory of an item: every field may be missing or null.
 */
@JsonClass(generateAdapter = true)
data class ContentAdvisory(
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "pictos")
    val pictos: List<Icon>?
)
