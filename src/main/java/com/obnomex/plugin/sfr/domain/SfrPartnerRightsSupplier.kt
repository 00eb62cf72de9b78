package com.obnomex.plugin.sfr.domain

import kotlinx.coroutines.flow.Flow

/**
 * The partner user's rights from SFR (SfrPartnerDataStore): access id to whether it is granted.
 */
interface SfrPartnerRightsSupplier {
    val rights: Flow<Map<String, Boolean>?>
}
