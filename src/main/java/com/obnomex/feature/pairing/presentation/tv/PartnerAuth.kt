package com.obnomex.feature.pairing.presentation.tv

/**
 * Stateless PairingFragment.PairingState case; data object gives a readable toString.
 */
internal data object PartnerAuth : PairingFragment.PairingState()
