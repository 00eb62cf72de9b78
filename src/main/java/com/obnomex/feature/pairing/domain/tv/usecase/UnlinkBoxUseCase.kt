/*
 * Exposes the injected PairingRepository as a public property and declares no methods.
 */
package com.obnomex.feature.pairing.domain.tv.usecase

import com.obnomex.feature.pairing.domain.tv.repository.PairingRepository
import javax.inject.Inject

class UnlinkBoxUseCase @Inject constructor(val repository: PairingRepository)
