/*
 * Exception carrying an optional parsed API error. Its message embeds that error's text, or null
 * when there is none.
 */
package com.obnomex.feature.profile.data.model

data class ProfileApiErrorException(
    val profileApiError: ProfileApiError?,
) : Exception("apiError: $profileApiError")
