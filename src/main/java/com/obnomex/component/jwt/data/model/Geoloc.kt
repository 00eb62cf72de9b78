/*
 * Holds geolocation data read from JSON: the offset key fills lag, which defaults to 0. A missing
 * is_anonymous defaults to true, and every other field may be null.
 */
package com.obnomex.component.jwt.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Geoloc(
    @Json(name = "areas")
    val areas: IntArray?,

    @Json(name = "country_code")
    val countryCode: String?,

    @Json(name = "offset")
    val lag: Float = 0f,

    @Json(name = "ip")
    val ip: String?,

    @Json(name = "isp")
    val isp: String?,

    @Json(name = "asn")
    val asn: String?,

    @Json(name = "is_anonymous")
    val isAnonymous: Boolean = true,
)
