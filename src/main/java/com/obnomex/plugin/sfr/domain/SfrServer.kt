package com.obnomex.plugin.sfr.domain

import plugin.sfr.user.SfrPartnerData

/**
 * The SFR partner API server (SfrServerImpl).
 */
interface SfrServer {
    /**
     * The partner data of the user whose bare [token] is given; throws when the server gives none.
     */
    suspend fun getPartnerId(token: String): SfrPartnerData
}
