package com.obnomex.feature.pairing.domain.tv.controller

/**
 * Gives the intervals between two checks of the pairing token status.
 */
interface PairingTokenStatusRefreshIntervalsController
