package com.obnomex.plugin.sfr.domain.usecase.partner

import com.obnomex.plugin.sfr.domain.SfrPartnerDataConsumer
import com.obnomex.plugin.sfr.domain.SfrServer
import javax.inject.Inject
import result.map
import app.core2.runCatchingSuspend
import plugin.sfr.user.SfrPartnerData

/**
 * Reads the partner id for a token and pairs it with the blob public key, returning the outcome as
 * a result instead of throwing.
 */
class DefaultGetPartnerDataUseCase @Inject constructor(
    private val sfrServer: SfrServer,
    private val partnerDataConsumer: SfrPartnerDataConsumer,
) : GetPartnerDataUseCase {
    override suspend fun getPartnerData(token: String) = runCatchingSuspend {
        sfrServer.getPartnerId(token)
    }.map {
        // Reached only after the partner id lookup succeeds, so a failed lookup never consumes the
        // key.
        SfrPartnerData(partnerId = it, blobPublicKey = partnerDataConsumer.consumeBlobPublicKey())
    }
}
