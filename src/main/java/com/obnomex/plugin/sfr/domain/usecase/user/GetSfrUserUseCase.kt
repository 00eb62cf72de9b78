package com.obnomex.plugin.sfr.domain.usecase.user

/**
 * Reads the SFR box user from the SFR partner content provider. The bound implementation is
 * DefaultGetSfrUserUseCase, which the callers reach through its own type.
 */
interface GetSfrUserUseCase
