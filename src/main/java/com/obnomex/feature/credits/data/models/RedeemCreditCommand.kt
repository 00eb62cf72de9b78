/*
 * Request body with one required string, written as permission_id.
 */
package com.obnomex.feature.credits.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedeemCreditCommand(
    @Json(name = "permission_id")
    val permissionId: String,
)
