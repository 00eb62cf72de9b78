package com.obnomex.feature.consent.device.domain.usecase

import app.selection.SetPredicate
import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import javax.inject.Inject

/**
 * Decides what follows a refused device consent: a user whose subscriptions already give the
 * syravo access goes on without consent, any other user is sent to the syravo.
 */
class ResolveDeviceConsentRefuseActionUseCase @Inject constructor(
    private val subscriptionWithStoreInfoRepository: SubscriptionWithStoreInfoRepository,
    private val syravoEligibilityProvider: SetPredicate,
) {
    operator fun invoke(hasRequiresConsent: Boolean): Action {
        val offerCodes = subscriptionWithStoreInfoRepository.subscriptions.map { it.offer.code }.toSet()
        return when {
            !syravoEligibilityProvider.accepts(offerCodes) -> Action.OPEN_SYRAVO_WITH_REQUIRES_CONSENT
            hasRequiresConsent -> Action.OPEN_TARGET_WITHOUT_CONTINUAL
            else -> Action.DO_NOTHING
        }
    }

    enum class Action {
        OPEN_SYRAVO_WITH_REQUIRES_CONSENT,
        OPEN_TARGET_WITHOUT_CONTINUAL,
        DO_NOTHING,
    }
}
