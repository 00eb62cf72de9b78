/*
 * Account balance read from JSON, where available_credit is a required integer.
 */
package com.obnomex.feature.credits.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Balance(
    @Json(name = "available_credit")
    val availableCredit: Int,
)
