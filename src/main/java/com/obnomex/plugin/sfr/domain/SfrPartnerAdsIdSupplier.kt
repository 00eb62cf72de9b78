package com.obnomex.plugin.sfr.domain

import kotlinx.coroutines.flow.Flow

/**
 * The ads id SFR gives for the partner user (SfrPartnerDataStore); null while none is known.
 */
interface SfrPartnerAdsIdSupplier {
    val adsId: Flow<String?>
}
