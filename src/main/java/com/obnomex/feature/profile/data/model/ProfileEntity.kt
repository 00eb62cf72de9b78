/*
 * Models the profile JSON of the profiles API: a required uid, type and username, plus an optional
 * gender, birth date, avatar and list of extra flags. Moshi reads and writes it through the
 * adapters named after each class.
 */
package com.obnomex.feature.profile.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A profile as the profiles API sends and receives it.
 */
@JsonClass(generateAdapter = true)
data class ProfileEntity(
    @Json(name = "uid") val uid: String,
    @Json(name = "type") val type: Type,
    @Json(name = "username") val username: String,
    @Json(name = "gender") val gender: Gender?,
    @Json(name = "birthDate") val birthDate: String?,
    @Json(name = "avatar") val avatar: Avatar?,
    @Json(name = "extraData") val extraData: List<ExtraData>?,
) {
    enum class Type(val apiValue: String) {
        @Json(name = "adult")
        ADULT("adult"),

        @Json(name = "kid")
        KID("kid"),

        @Json(name = "home")
        HOME("home"),
    }

    /**
     * Gender carries no string of its own, so its JSON names exist only in the annotations.
     */
    enum class Gender {
        @Json(name = "female")
        FEMALE,

        @Json(name = "male")
        MALE,

        @Json(name = "other")
        OTHER,
    }

    @JsonClass(generateAdapter = true)
    data class Avatar(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String?,
        @Json(name = "section") val section: String?,
        @Json(name = "type") val type: String?,
        @Json(name = "imageExternalKey") val imageExternalKey: String?,
    )

    /**
     * Every ExtraData field is required, and dataValue is a boolean.
     */
    @JsonClass(generateAdapter = true)
    data class ExtraData(
        @Json(name = "dataKey") val dataKey: String,
        @Json(name = "dataSet") val dataSet: String,
        @Json(name = "dataValue") val dataValue: Boolean,
    )
}
