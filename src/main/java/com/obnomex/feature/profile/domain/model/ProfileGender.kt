/*
 * Enum whose Moshi JSON names match each constant's alias: f, m and u.
 */
package com.obnomex.feature.profile.domain.model

import com.squareup.moshi.Json

enum class ProfileGender(val alias: String) {
    @Json(name = "f")
    FEMALE("f"),

    @Json(name = "m")
    MALE("m"),

    @Json(name = "u")
    OTHER("u");
}
