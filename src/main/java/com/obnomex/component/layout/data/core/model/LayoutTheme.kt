/*
 * Holds theme settings whose background color and color scheme may each be null or absent in JSON.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.utils.json.adapters.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LayoutTheme(
    @Json(name = "backgroundColor") @HexColor val backgroundColor: Int?,
    @Json(name = "colorScheme") val colorScheme: ColorScheme?,
)
