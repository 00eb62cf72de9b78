package com.obnomex.feature.authentication.presentation.tv.common

/**
 * The first screen that the account host shows.
 */
enum class AccountHostInitialScreen {
    LOGIN,
    REGISTER,
    PAIRING,
    COMPLETE_ACCOUNT,
    EMAIL_VALIDATION,
}
