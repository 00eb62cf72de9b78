package com.obnomex.feature.authentication.domain.partner.usecase

/**
 * Availability of the partner sign-in.
 */
sealed class PartnerAuthAvailability {
    /** Partner sign-in is not offered. */
    object Unavailable : PartnerAuthAvailability()
}
