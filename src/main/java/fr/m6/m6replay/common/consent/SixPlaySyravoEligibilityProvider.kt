package fr.m6.m6replay.common.consent

import com.obnomex.feature.consent.device.domain.PartnerSubscriptionOfferCodesProvider
import app.selection.SetPredicate
import javax.inject.Inject

class SixPlaySyravoEligibilityProvider @Inject constructor(private val partnerSubscriptionOfferCodesProvider: PartnerSubscriptionOfferCodesProvider) :
    SetPredicate {
    /**
     * True when either set holds a syravo code; partner codes are fetched on every call.
     */
    override fun accepts(offerCodes: Set<String>): Boolean {
        val partnersOfferCodes = partnerSubscriptionOfferCodesProvider.getItems()
        return hasSyravoOffer(offerCodes) || hasSyravoOffer(partnersOfferCodes)
    }

    companion object {
        /**
         * Exact, case-sensitive string matches only.
         */
        val syravoOfferCodes: Set<String> = setOf("6playmax", "m6plusmax")

        private fun hasSyravoOffer(offerCodes: Set<String>): Boolean {
            return offerCodes.any { it in syravoOfferCodes }
        }
    }
}
