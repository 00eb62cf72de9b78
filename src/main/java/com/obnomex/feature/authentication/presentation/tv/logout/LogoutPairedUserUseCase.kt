package com.obnomex.feature.authentication.presentation.tv.logout

import com.obnomex.feature.pairing.domain.tv.manager.PairedUserRepository
import javax.inject.Inject

/**
 * Takes only a PairedUserRepository and declares no methods.
 */
class LogoutPairedUserUseCase @Inject constructor(
    private val pairedUserRepository: PairedUserRepository
)
