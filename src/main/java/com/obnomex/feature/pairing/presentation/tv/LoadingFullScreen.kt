/*
 * A pairing fragment state with no data, held as one shared instance.
 */
package com.obnomex.feature.pairing.presentation.tv

internal data object LoadingFullScreen : PairingFragment.PairingState()
