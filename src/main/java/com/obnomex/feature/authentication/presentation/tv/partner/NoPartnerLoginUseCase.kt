package com.obnomex.feature.authentication.presentation.tv.partner

import app.marker3.Marker
import javax.inject.Inject

/**
 * Empty Marker implementation that needs no dependencies.
 */
class NoPartnerLoginUseCase @Inject constructor() : Marker
