package com.obnomex.feature.profile.domain.model

/**
 * The kind of a profile. [alias] is its name in the config ("supportedProfileTypes"); [code] is
 * the avatar section code of the profile kind.
 */
enum class ProfileType(val alias: String, val code: String) {
    ADULT("adult", "adult"),
    KID("kid", "kids"),
    HOME("home", "home"),
    ;

    companion object
}
