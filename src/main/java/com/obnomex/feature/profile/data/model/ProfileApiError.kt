/*
 * Moshi model for an API error body whose required error object holds a status and a message.
 */
package com.obnomex.feature.profile.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileApiError(val error: Error) {
    @JsonClass(generateAdapter = true)
    data class Error(
        val status: Int,
        val message: String,
    )
}
