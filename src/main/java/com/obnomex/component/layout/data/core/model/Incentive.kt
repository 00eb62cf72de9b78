package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents an incentive.
 *
 * @property display How the incentive is displayed.
 * @property lines The incentive lines.
 */
@JsonClass(generateAdapter = true)
data class Incentive(
    @Json(name = "display") val display: IncentiveDisplay,
    @Json(name = "lines") val lines: List<IncentiveLine>,
)
