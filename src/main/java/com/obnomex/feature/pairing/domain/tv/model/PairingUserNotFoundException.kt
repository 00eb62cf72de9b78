/*
 * Defines a singleton Throwable with no message, returned when a paired user id is not found.
 */
package com.obnomex.feature.pairing.domain.tv.model

data object PairingUserNotFoundException : Throwable()
