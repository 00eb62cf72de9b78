/*
 * Defines a sealed family of pairing failures, each a Throwable with an optional numeric code and
 * a message.
 */
package com.obnomex.feature.pairing.domain.tv.model

sealed class PairingError(
    open val code: Int? = null,
    override val message: String? = null,
) : Throwable(message) {

    /**
     * The code is the HTTP error code and the message is built from it. For example, 404 gives
     * "API request failed with code 404".
     */
    data class HttpError(val errorCode: Int) : PairingError(
        code = errorCode,
        message = "API request failed with code $errorCode",
    )

    data object TokenNotFound : PairingError(
        message = "Pairing token not found in response",
    )
}
