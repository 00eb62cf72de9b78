package com.obnomex.component.account.domain.user.data.api

import nr.s_2

/**
 * Delete account api error.
 */
@s_2(generateAdapter = true)
internal data class DeleteAccountApiError(
    val error: Error
) {
    /**
     * Status and message of a delete account api error.
     */
    @s_2(generateAdapter = true)
    internal data class Error(
        val status: Int,
        val message: String
    )
}
