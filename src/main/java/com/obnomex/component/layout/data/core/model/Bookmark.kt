/*
 * Models a bookmark as read from JSON, with a required id, type and boolean state and an optional
 * analytics bag.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bookmark(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "state") val state: Boolean,
    @Json(name = "analytics") val analytics: Bag?
)
