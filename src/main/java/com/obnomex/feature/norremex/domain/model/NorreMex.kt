/*
 * Moshi model carrying the single boolean read from key parental_filter.
 */
package com.obnomex.feature.norremex.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NorreMex(
    @Json(name = "parental_filter")
    val norreMex: Boolean
)
