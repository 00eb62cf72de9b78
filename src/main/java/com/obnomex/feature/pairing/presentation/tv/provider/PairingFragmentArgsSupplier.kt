package com.obnomex.feature.pairing.presentation.tv.provider

/**
 * Supplies the arguments of the TV pairing screen.
 */
interface PairingFragmentArgsSupplier
