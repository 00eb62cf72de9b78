/*
 * Builds the request body for a consent update in a TreeMap, so keys come out sorted. A vendor
 * entry holding the consent string is added only when the string is non-null. Each consent detail
 * adds one entry keyed by its type value.
 */
package com.obnomex.feature.consent.common.api

import com.obnomex.feature.consent.common.model.ConsentDetails
import java.util.TreeMap
import javax.inject.Inject

class ConsentPayloadFactory @Inject constructor() {

    companion object {
        @JvmStatic
        fun createPayload(vcdConsentString: String?, consentDetails: List<ConsentDetails>): TreeMap<String, Any> {
            val payload = TreeMap<String, Any>()

            vcdConsentString?.let {
                payload.put(
                    "vendor",
                    mapOf(
                        "consentString" to it
                    )
                )
            }
            // A later detail with the same type value replaces the entry from an earlier one.
            consentDetails.forEach { consent ->
                payload[consent.type.value] = mutableMapOf(
                    "consent" to consent.consent,
                    "form" to consent.form.value
                )
            }
            return payload
        }
    }
}
