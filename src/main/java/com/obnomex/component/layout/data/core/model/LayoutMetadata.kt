/*
 * Holds layout-wide details that LayoutJsonAdapter reads from the "layout" key; all five fields
 * are non-null.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LayoutMetadata(
    @Json(name = "id") val id: String,
    @Json(name = "section") val section: String,
    @Json(name = "theme") val theme: LayoutTheme,
    @Json(name = "title") val title: String,
    @Json(name = "branding") val branding: Branding
)
