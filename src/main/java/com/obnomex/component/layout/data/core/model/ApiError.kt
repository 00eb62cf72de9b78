/*
 * Holds an integer error code and a message, both required, and is visible only inside its module.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiError(
    @Json(name = "error") val error: Int,
    @Json(name = "message") val message: String
)
