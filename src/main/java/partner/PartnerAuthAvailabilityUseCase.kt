package partner

import com.obnomex.feature.authentication.domain.partner.usecase.PartnerAuthAvailability

/**
 * Tells whether signing in through a partner (operator) account is offered on this device.
 */
interface PartnerAuthAvailabilityUseCase {
    suspend operator fun invoke(): PartnerAuthAvailability
}
