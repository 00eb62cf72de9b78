package com.obnomex.plugin.sfr.domain.usecase.user

import plugin.sfr.user.SfrUser

/**
 * Reads the SFR box user from the SFR partner content provider; null when there is none. The bound
 * implementation is DefaultGetSfrUserUseCase.
 */
interface GetSfrUserUseCase {
    fun getSfrUser(): SfrUser?
}
