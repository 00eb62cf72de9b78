/*
 * Pairs a DRM protection type with the configuration values needed for it, both required.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Drm(

    @Json(name = "type")
    val type: DrmType,

    @Json(name = "config")
    val config: DrmConfig
)
