/*
 * Models one validation error read from JSON, with mentions searching its field name and message.
 */
package com.obnomex.plugin.gigya.validation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Represents a single validation error.
 */
@JsonClass(generateAdapter = true)
internal data class RawValidationError(
    @Json(name = "errorCode")
    val errorCode: Int,
    @Json(name = "fieldName")
    val fieldName: String?,
    @Json(name = "message")
    val errorMessage: String?,
) {

    /**
     * Only the two texts are lowercased, so a mention with capitals never matches, and a null text
     * counts as no match.
     */
    fun mentions(mention: String): Boolean {
        return fieldName?.lowercase(Locale.US)?.contains(mention) == true ||
            errorMessage?.lowercase(Locale.US)?.contains(mention) == true
    }
}
