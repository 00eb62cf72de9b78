/*
 * Describes a block's look: an optional background color marked @HexColor, optional background and
 * foreground images, and a required color scheme.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.utils.json.adapters.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockTheme(
    @HexColor @Json(name = "backgroundColor") val backgroundColor: Int?,
    @Json(name = "backgroundImage") val backgroundImage: Image?,
    @Json(name = "colorScheme") val colorScheme: ColorScheme,
    @Json(name = "foregroundImage") val foregroundImage: Image?
)
