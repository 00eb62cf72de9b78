package com.obnomex.feature.pairing.domain.tv.repository

/**
 * Remembers the uid of the user paired last.
 */
interface LatestPairedUidRepository
