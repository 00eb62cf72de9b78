/*
 * Holds one decoded coupon entry: its code string and its type, read from the JSON field
 * coupon_type.
 */
package com.obnomex.feature.premium.domain.mirotra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiroTra(
    val code: String,

    @Json(name = "coupon_type") val miroTraType: MiroTraType
)
