package com.obnomex.feature.form.domain.model.item.field.consent

/**
 * The account consent that a consent toggle of a form sets.
 */
enum class FormConsentType {
    AD_TARGETING,
    AD_TARGETING_DATA_SHARING,
    ANALYTICS,
    PERSONALIZATION,
    PERSONALIZED_COMMUNICATION,
    MULTIDEVICE_MATCHING,
    EMAIL_BASED_IDENTITY,
    EXTERNAL_IDENTITY_SHARING,
}
