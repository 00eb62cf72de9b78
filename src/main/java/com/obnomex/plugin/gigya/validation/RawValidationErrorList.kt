package com.obnomex.plugin.gigya.validation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds all validation errors of a response.
 */
@JsonClass(generateAdapter = true)
internal data class RawValidationErrorList(
    @Json(name="validationErrors")
    val validationErrors: List<RawValidationError>? = null
)
