/*
 * Maps each form consent type onto the consent-details type with the same name, one to one. The
 * when has no else branch, so it must cover every constant of the enum. If a constant is added to
 * FormConsentType without a branch here, the build fails instead of the value passing through
 * unmapped at runtime.
 */
package app.consent.mapping2

import com.obnomex.feature.form.domain.model.item.field.consent.FormConsentType

typealias ConsentType = com.obnomex.feature.form.domain.model.item.field.consent.FormConsentType
typealias ConsentDetailsType = com.obnomex.feature.consent.common.model.ConsentDetails.Type

/**
 * Convention FormConsentType → ConsentDetails.Type.
 */
fun ConsentType.toDetailsType(): ConsentDetailsType = when (this) {
    ConsentType.AD_TARGETING -> ConsentDetailsType.AD_TARGETING
    ConsentType.AD_TARGETING_DATA_SHARING -> ConsentDetailsType.AD_TARGETING_DATA_SHARING
    ConsentType.ANALYTICS -> ConsentDetailsType.ANALYTICS
    ConsentType.PERSONALIZATION -> ConsentDetailsType.PERSONALIZATION
    ConsentType.PERSONALIZED_COMMUNICATION -> ConsentDetailsType.PERSONALIZED_COMMUNICATION
    ConsentType.MULTIDEVICE_MATCHING -> ConsentDetailsType.MULTIDEVICE_MATCHING
    ConsentType.EMAIL_BASED_IDENTITY -> ConsentDetailsType.EMAIL_BASED_IDENTITY
    ConsentType.EXTERNAL_IDENTITY_SHARING -> ConsentDetailsType.EXTERNAL_IDENTITY_SHARING
}
