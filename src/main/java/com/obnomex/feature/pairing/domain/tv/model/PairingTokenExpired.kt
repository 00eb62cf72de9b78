package com.obnomex.feature.pairing.domain.tv.model

/**
 * The token shown on screen is no longer valid; pairing restarts with a new one.
 */
data class PairingTokenExpired(val errorCode: Int?) : Throwable("Pairing token expired")
