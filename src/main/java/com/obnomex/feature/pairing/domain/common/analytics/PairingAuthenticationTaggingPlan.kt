package com.obnomex.feature.pairing.domain.common.analytics

/**
 * Pairing screen events for the tagging plans. Each plan tags only the events it knows.
 */
interface PairingAuthenticationTaggingPlan {

    fun reportPageOpen() {}

    fun reportTokenRetrieved() {}

    fun reportCancelAuthentication() {}

    fun reportNoAccount() {}

    fun showError(errorCode: String?) {}

    fun showTitle(errorCode: String) {}

    fun trackPairingPairFailed(isPairingCodeValid: Boolean) {}
}
