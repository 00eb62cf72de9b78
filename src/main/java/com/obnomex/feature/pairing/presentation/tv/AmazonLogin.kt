/*
 * One of the pairing fragment's states, a singleton carrying no data.
 */
package com.obnomex.feature.pairing.presentation.tv

internal data object AmazonLogin : PairingFragment.PairingState()
