/*
 * Moshi-mapped block content: a required reference, a free-form payload map whose values may be
 * null, and an optional title.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdPartyBlockContent(
    @Json(name = "reference") val reference: String,
    @Json(name = "payload") val payload: Map<String, Any?>,
    @Json(name = "title") val title: Title?,
)
