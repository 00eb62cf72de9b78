/*
 * A data-free pairing fragment state, compared by identity as a singleton.
 */
package com.obnomex.feature.pairing.presentation.tv

internal data object Manual : PairingFragment.PairingState()
