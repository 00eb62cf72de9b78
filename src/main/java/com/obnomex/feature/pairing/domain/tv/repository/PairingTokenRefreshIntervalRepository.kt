package com.obnomex.feature.pairing.domain.tv.repository

/**
 * Tells how often the pairing token is refreshed.
 */
interface PairingTokenRefreshIntervalRepository
