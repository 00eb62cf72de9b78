/*
 * Error payload with a numeric status and a message that is empty when absent.
 */
package com.obnomex.shared.common.feature.offline.status.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsersDownloadApiError(
    @Json(name = "status") val status: Long,
    @Json(name = "message") val message: String = "",
)
