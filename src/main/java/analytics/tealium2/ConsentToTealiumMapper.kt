/*
 * Converts a DeviceConsents update into Tealium GDPR consent parameters. Four consent types are
 * each written under their own key, and the TCF consent string is either set or removed. The
 * rebuilt parameters then replace the tagging plan's copy, and the tracker's consent manager is
 * marked as consented.
 */
package analytics.tealium2

import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.plugin.tealium.TealiumTaggingPlan
import app.consent7.ConsentString
import app.consent7.DeviceConsents
import com.tealium.core.consent.ConsentStatus

class ConsentToTealiumMapper(
    private val taggingPlan: TealiumTaggingPlan
) : io.reactivex.rxjava3.functions.Consumer<DeviceConsents> {
    override fun accept(consent: DeviceConsents) {
        // The builder is taken from the plan's current params, and the finished result is written
        // back to the plan in the final steps.
        val gdprConsentBuilder = taggingPlan.gdprConsentParams.builder()

        consent.consents.forEach {
            when (it.type) {
                ConsentDetails.Type.AD_TARGETING -> {
                    gdprConsentBuilder.put("gdpr_consent_adtargeting", it.consent)
                }

                ConsentDetails.Type.ANALYTICS -> {
                    gdprConsentBuilder.put("gdpr_consent_tracking", it.consent)
                }

                ConsentDetails.Type.PERSONALIZATION -> {
                    gdprConsentBuilder.put("gdpr_consent_personalization", it.consent)
                }

                ConsentDetails.Type.MULTIDEVICE_MATCHING -> {
                    gdprConsentBuilder.put("gdpr_consent_multidevice_matching", it.consent)
                }

                ConsentDetails.Type.AD_TARGETING_DATA_SHARING,
                ConsentDetails.Type.EXTERNAL_IDENTITY_SHARING,
                ConsentDetails.Type.PERSONALIZED_COMMUNICATION,
                ConsentDetails.Type.EMAIL_BASED_IDENTITY -> {
                    // Not forwarded to Tealium
                }
            }
        }

        // Only an encoded consent string is forwarded. Any other ConsentString variant removes the
        // key, so a TCF string from an earlier update is not left in the params.
        when (val consentString = consent.vendorDetails.consentString) {
            is ConsentString.EncodedConsent -> {
                gdprConsentBuilder.put("tcf_consent_string", consentString.encodedTcString)
            }
            else -> {
                gdprConsentBuilder.remove("tcf_consent_string")
            }
        }

        // The params are stored before the status change, so they are already in place when the
        // tracker is marked consented.
        taggingPlan.gdprConsentParams = gdprConsentBuilder.build()
        // When the tracker or its consent manager is null, the status assignment is skipped, but
        // the params stored above still take effect.
        taggingPlan.tracker?.consentManager?.userConsentStatus = ConsentStatus.CONSENTED
    }
}
