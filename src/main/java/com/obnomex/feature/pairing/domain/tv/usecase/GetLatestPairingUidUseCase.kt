/*
 * Exposes the injected LatestPairedUidRepository as a public property and declares no methods.
 */
package com.obnomex.feature.pairing.domain.tv.usecase

import com.obnomex.feature.pairing.domain.tv.repository.LatestPairedUidRepository
import javax.inject.Inject

class GetLatestPairingUidUseCase @Inject constructor(val repository: LatestPairedUidRepository)
