package com.obnomex.feature.pairing.data.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model about pairing of the box.
 */
@JsonClass(generateAdapter = true)
data class BoxEntity(
    @Json(name = "boxId") val id: String,
    @Json(name = "boxType") val type: String,
    @Json(name = "boxName") val name: String,
)
