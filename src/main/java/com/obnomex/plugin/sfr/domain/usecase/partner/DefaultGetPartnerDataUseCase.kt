package com.obnomex.plugin.sfr.domain.usecase.partner

import com.obnomex.plugin.sfr.domain.SfrPartnerDataProvider as SfrPartnerDataConsumer
import com.obnomex.plugin.sfr.domain.SfrServer
import javax.inject.Inject
import app.core2.map
import app.core2.runCatchingSuspend
import plugin.sfr.user.SfrPartnerData

/**
 * Reads the partner data for a token and hands it to the partner data store, returning the outcome
 * as a result instead of throwing.
 */
class DefaultGetPartnerDataUseCase @Inject constructor(
    private val sfrServer: SfrServer,
    private val partnerDataConsumer: SfrPartnerDataConsumer,
) : GetPartnerDataUseCase {
    override suspend fun getPartnerData(token: String) = runCatchingSuspend {
        sfrServer.getPartnerId(token)
    }.map {
        // Reached only after the partner id lookup succeeds, so a failed lookup never stores
        // anything.
        it.also { partnerData: SfrPartnerData -> partnerDataConsumer.savePartnerData(partnerData) }
    }
}
