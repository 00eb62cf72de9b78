package com.obnomex.feature.authentication.presentation.common

/**
 * Why the account screens were opened.
 */
enum class AccountAuthenticationOrigin {
    SUBSCRIPTION,
    OTHER,
}
