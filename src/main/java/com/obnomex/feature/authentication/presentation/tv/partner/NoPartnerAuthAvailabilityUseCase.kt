package com.obnomex.feature.authentication.presentation.tv.partner

import app.marker3.AuthAvailabilityContract
import javax.inject.Inject

/**
 * Empty implementation of AuthAvailabilityContract that needs no dependencies.
 */
class NoPartnerAuthAvailabilityUseCase @Inject constructor() : AuthAvailabilityContract
