package com.obnomex.feature.profile.domain.model

/**
 * A profile field that the profile editor may show.
 */
enum class ProfileFields {
    BIRTHDATE
}
