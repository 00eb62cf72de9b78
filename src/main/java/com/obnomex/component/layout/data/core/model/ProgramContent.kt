/*
 * Describes one content item read from JSON; extraTitle and image may be missing, while the icons
 * list comes from the pictos key.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProgramContent(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "extraTitle") val extraTitle: String?,
    @Json(name = "description") val description: String,
    @Json(name = "image") val image: Image?,
    @Json(name = "pictos") val icons: List<Icon>,
)
