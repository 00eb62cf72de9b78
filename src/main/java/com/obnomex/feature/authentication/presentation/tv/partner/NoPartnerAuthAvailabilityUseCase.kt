package com.obnomex.feature.authentication.presentation.tv.partner

import com.obnomex.feature.authentication.domain.partner.usecase.PartnerAuthAvailability
import partner.PartnerAuthAvailabilityUseCase
import javax.inject.Inject

/**
 * Partner sign-in is never offered: always answers Unavailable. Needs no dependencies.
 */
class NoPartnerAuthAvailabilityUseCase @Inject constructor() : PartnerAuthAvailabilityUseCase {
    override suspend fun invoke(): PartnerAuthAvailability = PartnerAuthAvailability.Unavailable
}
