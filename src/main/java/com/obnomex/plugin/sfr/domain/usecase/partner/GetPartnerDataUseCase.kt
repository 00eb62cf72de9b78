package com.obnomex.plugin.sfr.domain.usecase.partner

/**
 * Fetches the SFR partner data (partner user id, ads id, rights) for a user token. The bound
 * implementation is DefaultGetPartnerDataUseCase, which the callers reach through its own type.
 */
interface GetPartnerDataUseCase
