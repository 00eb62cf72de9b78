package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a flash message.
 *
 * @property text The text to print.
 * @property severity The [Severity] level related to the [text].
 */
@JsonClass(generateAdapter = true)
data class FlashMessage(
    @Json(name = "text") val text: String,
    @Json(name = "severity") val severity: Severity
) {
    @JsonClass(generateAdapter = false)
    enum class Severity {
        @Json(name = "error") ERROR,
        @Json(name = "success") SUCCESS,
        @Json(name = "warning") WARNING,
        @Json(name = "system") SYSTEM,
    }
}
