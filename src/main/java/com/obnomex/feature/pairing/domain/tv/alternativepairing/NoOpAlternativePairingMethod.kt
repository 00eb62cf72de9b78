package com.obnomex.feature.pairing.domain.tv.alternativepairing

import javax.inject.Inject
import pairing.state.AlternativePairingMethod

/**
 * No alternative method: the device pairs with the pairing code.
 */
class NoOpAlternativePairingMethod @Inject constructor() : AlternativePairingMethod {
    override val pairingMode = alternativepairing.DefaultPairing

    // Nothing to start, so nothing fails.
    override suspend fun execute(): app.core2.Result<Unit> = app.core2.Result.Success(Unit)
}
