/*
 * Pairs a long and a short text, and both keys are required in JSON.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Title(
    @Json(name = "long")
    val long: String,
    @Json(name = "short")
    val short: String
)
