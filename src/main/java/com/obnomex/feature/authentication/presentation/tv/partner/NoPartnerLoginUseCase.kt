package com.obnomex.feature.authentication.presentation.tv.partner

import app.marker3.Marker
import javax.inject.Inject

/**
 * Empty Marker implementation that needs no dependencies.
 */
class NoPartnerLoginUseCase @Inject constructor() : Marker {
    // Without a partner the login always succeeds (PartnerLoginContinuation inlines the same).
    suspend fun execute(): app.core2.Result<Boolean> = app.core2.Result.Success(true)
}
