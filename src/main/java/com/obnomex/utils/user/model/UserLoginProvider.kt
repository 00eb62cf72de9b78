package com.obnomex.utils.user.model

/** How the user logged in: e-mail and password, a social network, or device pairing. */
enum class UserLoginProvider {
    EMAIL,
    FACEBOOK,
    GOOGLE,
    APPLE,
    PAIRING,
    UNKNOWN,
}
