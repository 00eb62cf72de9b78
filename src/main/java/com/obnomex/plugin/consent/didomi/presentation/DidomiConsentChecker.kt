package com.obnomex.plugin.consent.didomi.presentation

import android.content.Context
import io.didomi.sdk.Didomi
import javax.inject.Inject

/**
 * Reads back from the Didomi SDK whether the choices the user saved amount to consent: a choice
 * has been made, at least one purpose is enabled and none is refused.
 */
class DidomiConsentChecker @Inject constructor() {

    fun isConsentGiven(context: Context): Boolean {
        val didomi = Didomi.getInstance()
        // Before the SDK is ready, or while the user still has to choose, nothing is consented.
        if (!didomi.isReady() || didomi.shouldUserStatusBeCollected()) {
            return false
        }
        val consent = didomi.userStatus.purposes.consent
        return consent.enabled.isNotEmpty() && consent.disabled.isEmpty()
    }
}
