package com.obnomex.feature.authentication.presentation.tv.termsofservice

import app.core2.Result
import app.core2.onFailure
import com.obnomex.feature.authentication.presentation.tv.partner.NoPartnerLoginUseCase

/**
 * Logs in with the partner and reports the outcome to the view model.
 */
class PartnerLoginContinuation(
    private val model: TermsOfServiceViewModel,
) : suspend () -> Unit {

    /**
     * If the injected use case is any other implementation, the cast throws ClassCastException
     * before any event is sent.
     */
    override suspend fun invoke() {
        // Only the no-partner implementation is used, and its login always succeeds.
        model.partnerLoginUseCase as NoPartnerLoginUseCase

        val partnerLoginResult = Result.Success(true)

        if (partnerLoginResult is Result.Success) {
            partnerLoginResult.value as Boolean
            // At most one event goes out per invoke.
            model.sendEvent(PartnerLoginSucceeded)
        }
        partnerLoginResult.onFailure { model.sendEvent(PartnerLoginFailed) }
    }
}
