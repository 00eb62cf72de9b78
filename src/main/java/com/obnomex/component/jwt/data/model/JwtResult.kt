package com.obnomex.component.jwt.data.model

import java.time.Instant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Either a decoded JWT or an error.
 */
sealed class JwtResult {
    /**
     * A raw JWT together with its decoded payload.
     */
    data class Success(
        val rawString: String,
        val decoded: Decoded
    ) : JwtResult() {
        /**
         * Decoded has no default values, so its adapter calls the constructor directly. A missing
         * exp or geo stays null.
         */
        @JsonClass(generateAdapter = true)
        data class Decoded(
            @Json(name = "exp")
            val expiration: Instant?,

            @Json(name = "geo")
            val geo: Geoloc?
        )
    }

    /**
     * An error with an optional message and status code.
     */
    @JsonClass(generateAdapter = true)
    data class Error(
        @Json(name = "message")
        val message: String?,
        @Json(name = "status")
        val statusCode: Int?,
    ) : JwtResult()
}
