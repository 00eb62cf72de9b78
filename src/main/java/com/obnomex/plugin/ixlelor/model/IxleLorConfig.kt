/*
 * Two-string model mapped from the JSON keys account_id and env.
 */
package com.obnomex.plugin.ixlelor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxleLorConfig(
    @Json(name = "account_id") val accountId: String,
    @Json(name = "env") val env: String
)
