/*
 * Decides whether a set of offer codes, or the codes that the injected supplier returns, contains
 * any of the syravo codes in syravoOfferCodes.
 */
package fr.m6.m6replay.common.consent

import app.selection.SetSupplier as PartnerSubscriptionOfferCodesProvider
import app.selection.SetPredicate
import javax.inject.Inject

class SixPlaySyravoEligibilityProvider @Inject constructor(private val partnerSubscriptionOfferCodesProvider: PartnerSubscriptionOfferCodesProvider) :
    SetPredicate {
    /**
     * True when either set holds a syravo code; partner codes are fetched on every call.
     */
    override fun accepts(offerCodes: Set<String>): Boolean {
        @Suppress("UNCHECKED_CAST") val partnersOfferCodes = partnerSubscriptionOfferCodesProvider.getItems() as Set<String>
        // This short-circuits: when offerCodes already holds a syravo code, the partner set is
        // fetched but not scanned.
        return hasSyravoOffer(offerCodes) || hasSyravoOffer(partnersOfferCodes)
    }

    companion object {
        val syravoOfferCodes: Set<String> = setOf("6playmax", "m6plusmax")

        private fun hasSyravoOffer(offerCodes: Set<String>): Boolean {
            return offerCodes.any { it in syravoOfferCodes }
        }
    }
}
