/*
 * Holds an asset's type and sort index, read from the JSON keys "type" and "sortIndex". Both are
 * nullable.
 */
package com.obnomex.feature.player.data.asset.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObsaLinConfig(
    @Json(name = "type") val assetType: String?,
    @Json(name = "sortIndex") val sortIndex: Int?
)
