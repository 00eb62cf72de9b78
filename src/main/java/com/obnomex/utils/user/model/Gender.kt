package com.obnomex.utils.user.model

/** The gender given in the user's profile. */
enum class Gender {
    MALE,
    FEMALE,
    UNKNOWN,
}
