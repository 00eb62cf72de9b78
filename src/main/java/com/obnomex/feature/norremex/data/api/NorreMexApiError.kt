/*
 * Holds the numeric code and message of an error body returned by the service.
 */
package com.obnomex.feature.norremex.data.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NorreMexApiError(
    val code: Int,
    val message: String
)
