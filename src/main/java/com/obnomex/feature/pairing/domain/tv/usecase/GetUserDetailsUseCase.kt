/*
 * Takes a PairingRepository at construction and has an empty class body.
 */
package com.obnomex.feature.pairing.domain.tv.usecase

import com.obnomex.feature.pairing.domain.tv.repository.PairingRepository
import javax.inject.Inject

class GetUserDetailsUseCase @Inject constructor(repository: PairingRepository)
