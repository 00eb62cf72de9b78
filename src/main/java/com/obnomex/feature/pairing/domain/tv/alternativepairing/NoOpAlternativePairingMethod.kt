package com.obnomex.feature.pairing.domain.tv.alternativepairing

import javax.inject.Inject
import pairing.state.AlternativePairingMethod

/**
 * No alternative method: the device pairs with the pairing code.
 */
class NoOpAlternativePairingMethod @Inject constructor() : AlternativePairingMethod {
    override val pairingMode = alternativepairing.DefaultPairing
}
