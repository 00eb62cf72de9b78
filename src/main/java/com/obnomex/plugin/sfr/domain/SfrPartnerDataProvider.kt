package com.obnomex.plugin.sfr.domain

import plugin.sfr.user.SfrPartnerData

/**
 * Takes the partner data fetched for the SFR user (SfrPartnerDataStore), which its suppliers then
 * publish.
 */
interface SfrPartnerDataProvider {
    fun savePartnerData(partnerData: SfrPartnerData)
}
