/*
 * Concrete Gigya exception wrapping a GigyaError. It can be built from that error directly or from
 * a raw GigyaApiResponse, which is turned into an error with GigyaError.fromResponse. Both code
 * and apiError are read from the wrapped error.
 */
package com.obnomex.plugin.gigya.exception

import app.gigya3.GigyaApiResponseError
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError

class GigyaExceptionImpl(
    private val gigyaError: GigyaError,
    message: String? = gigyaError.localizedMessage,
    cause: Throwable? = null
) : GigyaException(message, cause) {

    constructor(
        apiResponse: GigyaApiResponse,
        message: String? = try {
            apiResponse.errorDetails
        } catch (e: Exception) {
            "Malformed response body"
        },
        cause: Throwable? = null
    ) : this(
        gigyaError = GigyaError.fromResponse(apiResponse),
        message = message,
        cause = cause
    )

    /**
     * Read from the wrapped error on every access instead of being stored.
     */
    override val code: Int
        get() = gigyaError.errorCode

    override fun getError(): GigyaApiResponseError = GigyaApiResponseError(gigyaError)
}
