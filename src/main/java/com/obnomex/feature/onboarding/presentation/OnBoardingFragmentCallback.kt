package com.obnomex.feature.onboarding.presentation

/**
 * What the on-boarding flow asks of the screen that hosts it.
 */
interface OnBoardingFragmentCallback {
    /** The authentication screen that the on-boarding flow asks to open. */
    enum class OnBoardingAuthenticationRequestScreen {
        LOGIN,
        REGISTER,
        EMAIL_VALIDATION,
        PAIRING,
    }
}
