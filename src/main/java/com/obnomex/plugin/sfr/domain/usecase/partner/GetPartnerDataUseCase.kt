package com.obnomex.plugin.sfr.domain.usecase.partner

import app.core2.Result
import plugin.sfr.user.SfrPartnerData

/**
 * Fetches the SFR partner data (partner user id, ads id, rights) for a user token. The bound
 * implementation is DefaultGetPartnerDataUseCase.
 */
interface GetPartnerDataUseCase {
    suspend fun getPartnerData(token: String): Result<SfrPartnerData>
}
