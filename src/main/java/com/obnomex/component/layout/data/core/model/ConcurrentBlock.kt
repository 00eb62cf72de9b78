/*
 * Models a block read from JSON whose id and title are required strings, while image, content and
 * analytics may be null or missing.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConcurrentBlock(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "image") val image: Image?,
    @Json(name = "content") val content: ConcurrentBlockContent?,
    @Json(name = "analytics") val analytics: Bag?
)
