package com.obnomex.feature.consent.account.domain.error

/**
 * Signals that sending the account consents to the server failed.
 */
class IxviZoUpdateError : Exception()
