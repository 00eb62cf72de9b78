/*
 * Defines a singleton Throwable with a fixed message for unknown pairing failures.
 */
package com.obnomex.feature.pairing.domain.tv.model

data object PairingUnknownError : Throwable("Pairing unknown error")
