package com.obnomex.feature.pairing.domain.common.analytics

import com.obnomex.utils.user.model.User

/**
 * Pairing screen events for the tagging plans. Each plan tags only the events it knows.
 */
interface PairingAuthenticationTaggingPlan {

    fun reportPageOpen() {}

    fun reportTokenRetrieved() {}

    fun reportCancelAuthentication() {}

    fun reportPairingSuccess(user: User, method: String, token: String?) {}

    fun reportNoAccount() {}

    fun showError(errorCode: String?) {}

    fun showTitle(errorCode: String) {}

    fun trackPairingPairFailed(isPairingCodeValid: Boolean) {}
}
