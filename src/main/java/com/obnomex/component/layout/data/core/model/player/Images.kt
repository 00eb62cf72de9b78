/*
 * Holds four optional images read from JSON, with Moshi code generation mapping each property to
 * the key in its @Json annotation, including snake_case keys.
 */
package com.obnomex.component.layout.data.core.model.player

import com.obnomex.component.layout.data.core.model.Image
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Images(
        @Json(name = "jingle") val jingle: Image?,
        @Json(name = "ad_jingle") val adJingle: Image?,
        @Json(name = "ad_slate") val adSlate: Image?,
        @Json(name = "storyboard") val storyboard: Image?
)
