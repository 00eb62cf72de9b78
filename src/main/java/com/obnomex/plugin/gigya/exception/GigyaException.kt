/*
 * Base type for Gigya failures, exposing a numeric code from subclasses and an API error object
 * built on demand.
 */
package com.obnomex.plugin.gigya.exception

import app.gigya3.GigyaApiResponseError
import java.io.Serializable

abstract class GigyaException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause), Serializable {

    /**
     * lazy defers the abstract getError call until first read, so it never runs during
     * construction; later reads reuse that first result.
     */
    val apiError: GigyaApiResponseError by lazy { getError() }

    abstract val code: Int

    abstract fun getError(): GigyaApiResponseError

    companion object {
        const val DEFAULT_CODE = 0
    }
}
