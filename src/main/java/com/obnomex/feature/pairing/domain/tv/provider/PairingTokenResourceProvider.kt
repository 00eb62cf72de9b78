package com.obnomex.feature.pairing.domain.tv.provider

/**
 * Strings of the pairing token screen. The bound implementation is read through its own type.
 */
interface PairingTokenResourceProvider
