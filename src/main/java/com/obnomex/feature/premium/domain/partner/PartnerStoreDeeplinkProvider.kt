package com.obnomex.feature.premium.domain.partner

/**
 * Link to the partner store where an offer can be bought; null when none is configured.
 */
interface PartnerStoreDeeplinkProvider {
    fun getDeeplink(): String?
}
