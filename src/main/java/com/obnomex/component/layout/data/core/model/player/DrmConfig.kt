/*
 * Groups five required string identifiers for DRM; with no defaults or nullable fields, every key
 * must be present for its adapter to construct it.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrmConfig(

    @Json(name = "customerCode")
    val customerCode: String,

    @Json(name = "platform")
    val platform: String,

    @Json(name = "serviceCode")
    val serviceCode: String,

    @Json(name = "contentId")
    val contentId: String,

    @Json(name = "contentType")
    val contentType: String
)
