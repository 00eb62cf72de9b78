package com.obnomex.feature.pairing.domain.tv.alternativepairing

import javax.inject.Inject
import pairing.state.AlternativePairingMethod

/**
 * Implements AlternativePairingMethod without adding any members, so it contributes no behaviour.
 */
class NoOpAlternativePairingMethod @Inject constructor() : AlternativePairingMethod
