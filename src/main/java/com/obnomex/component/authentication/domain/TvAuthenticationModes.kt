/*
 * Lists the TV authentication modes. Through @Json, Moshi maps each constant to the JSON string of
 * the same name, and each constant keeps that same text in its private title.
 */
package com.obnomex.component.authentication.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TvAuthenticationModes (private val title: String) {
    @Json(name = "PAIRING_CODE")
    PAIRING_CODE("PAIRING_CODE"),
    @Json(name = "QR_CODE")
    QR_CODE("QR_CODE"),
    @Json(name = "LOGIN_PASSWORD")
    LOGIN_PASSWORD("LOGIN_PASSWORD"),
    @Json(name = "PARTNER_AUTH")
    PARTNER_AUTH("PARTNER_AUTH"),
    @Json(name = "SOCIAL_AMAZON")
    SOCIAL_AMAZON("SOCIAL_AMAZON")
}
