/*
 * A progress value with start and end captions, all three required when read from JSON.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProgressBar(
    @Json(name = "progressValue") val progressValue: Int,
    @Json(name = "startTitle") val startTitle: String,
    @Json(name = "endTitle") val endTitle: String,
)
