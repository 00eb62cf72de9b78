package com.obnomex.component.account.domain.profile

/**
 * Where a profile value is stored: the profile map or the data map.
 */
enum class ProfileStore {
    PROFILE,
    DATA
}
