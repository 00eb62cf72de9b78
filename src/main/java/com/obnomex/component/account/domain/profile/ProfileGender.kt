package com.obnomex.component.account.domain.profile

import com.squareup.moshi.JsonClass


/**
 * Represents the profile's gender.
 *
 * @property value API value representation
 */
@JsonClass(generateAdapter = false)
enum class ProfileGender(val value: String) {
    /**
     * Represents a female gender.
     */
    FEMALE("f"),

    /**
     * Represents a male gender.
     */
    MALE("m"),

    /**
     * Represents an unknown gender.
     */
    UNKNOWN("u");

    /**
     * Empty companion object lets extension functions be declared on ProfileGender.Companion.
     */
    companion object
}
