/*
 * Describes one playable media asset. Its reference, quality, format and provider are required,
 * while DRM data and container are optional.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Asset(
    @Json(name = "reference")
    val reference: String,
    @Json(name = "quality")
    val quality: Quality,
    @Json(name = "drm")
    val drm: Drm?,
    @Json(name = "format")
    val format: String,
    @Json(name = "provider")
    val provider: String,
    @Json(name = "container")
    val container: String?,
)
