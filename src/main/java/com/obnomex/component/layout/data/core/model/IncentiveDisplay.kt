package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the way an incentive is displayed.
 *
 * @property variant The display variant.
 */
@JsonClass(generateAdapter = true)
data class IncentiveDisplay(
    @Json(name = "variant") val variant: String
)
