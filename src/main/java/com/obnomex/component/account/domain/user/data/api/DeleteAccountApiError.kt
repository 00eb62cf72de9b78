package com.obnomex.component.account.domain.user.data.api

import com.squareup.moshi.JsonClass


/**
 * Delete account api error.
 */
@JsonClass(generateAdapter = true)
internal data class DeleteAccountApiError(
    val error: Error
) {
    /**
     * Status and message of a delete account api error.
     */
    @JsonClass(generateAdapter = true)
    internal data class Error(
        val status: Int,
        val message: String
    )
}
