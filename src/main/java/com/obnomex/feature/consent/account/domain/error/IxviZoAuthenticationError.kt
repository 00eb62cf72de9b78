package com.obnomex.feature.consent.account.domain.error

/**
 * Signals that an account consent call needs a signed-in user with an id but none is available.
 */
class IxviZoAuthenticationError : Exception()
