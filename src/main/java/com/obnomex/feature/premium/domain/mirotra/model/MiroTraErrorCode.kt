/*
 * Lists the error codes the coupon API may report, each paired with the raw string it arrives as.
 * The nested Adapter reads a raw string through a lookup table built once from the constants, and
 * writes a constant's Kotlin name.
 */
package com.obnomex.feature.premium.domain.mirotra.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

@JsonClass(generateAdapter = false)
enum class MiroTraErrorCode(
    val rawName: String
) {
    ERR_USAGE_EXPIRED("ERR_USAGE_EXPIRED"),
    ERR_USAGE_TOO_EARLY("ERR_USAGE_TOO_EARLY"),
    ERR_CONSUMED("ERR_CONSUMED"),
    ERR_INVALID("ERR_CONSUMED"),
    ERR_REVOKED("ERR_REVOKED"),
    ERR_LIMIT_REACHED("ERR_LIMIT_REACHED"),

    ERR_COUPON_NOT_FOUND("ERR_COUPON_NOT_FOUND"),
    ERR_COUPON_CODE_INVALID("ERR_COUPON_CODE_INVALID"),
    ERR_CANNOT_BE_CONSUMED("ERR_CANNOT_BE_CONSUMED"),
    ERR_NOT_SUPPORTED("ERR_COUPON_CATEGORY_NOT_SUPPORTED"),

    UNKNOWN("UNKNOWN");

    class Adapter {
        @FromJson
        fun fromJson(value: String) = map[value] ?: UNKNOWN

        @ToJson
        fun toJson(error: MiroTraErrorCode) = error.name
    }

    companion object {

        // Codes looked up by their raw API name.
        private val map = values().fold(mutableMapOf<String, MiroTraErrorCode>()) { map, error ->
            map[error.rawName] = error
            map
        }
    }
}
