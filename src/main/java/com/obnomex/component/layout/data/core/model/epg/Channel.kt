/*
 * Immutable pair of a required title string and a required image, read and written through
 * ChannelJsonAdapter.
 */
package com.obnomex.component.layout.data.core.model.epg

import com.obnomex.component.layout.data.core.model.Image
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Channel(
    @Json(name = "title")
    val title: String,
    @Json(name = "image")
    val image: Image
)
