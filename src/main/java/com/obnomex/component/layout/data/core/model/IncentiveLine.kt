/*
 * Holds one incentive line as a theme string and a text string, both required in JSON.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncentiveLine(
    @Json(name = "theme")
    val theme: String,

    @Json(name = "text")
    val text: String
)
