package com.obnomex.component.account.domain.analytics

/**
 * How the user authenticated, reported with account events.
 */
enum class AuthenticationMethod {
    EMAIL,
    GOOGLE,
    FACEBOOK,
    APPLE
}
