package com.obnomex.feature.pairing.domain.tv.repository

/**
 * Reads the pairing tokens and the users paired with this box from the pairing server.
 */
interface PairingRepository
