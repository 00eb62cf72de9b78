/*
 * Supplies the offer codes of external subscription accesses whose id is flagged true in the
 * partner data store.
 */
package com.obnomex.plugin.sfr.consent

import com.obnomex.plugin.sfr.data.SfrPartnerDataStore
import javax.inject.Inject
import app.selection.SetSupplier
import subscription.ExternalSubscriptionAccessConfig

class SfrPartnerSubscriptionOfferCodesProvider @Inject constructor(
    private val externalSubscriptionAccessConfig: ExternalSubscriptionAccessConfig,
    private val sfrPartnerDataStore: SfrPartnerDataStore
) : SetSupplier {

    override fun getItems(): Set<String> {
        val partnerDataMap = sfrPartnerDataStore.partnerDataMap.filterValues { it }
        // For example, flags {a=true, b=false} with accesses keyed a→c1 and b→c2 give {c1}. Null
        // accesses give an empty set, and duplicate codes collapse into one entry.
        return externalSubscriptionAccessConfig.accesses.orEmpty()
            .filterKeys { partnerDataMap.contains(it?.id) }
            .values
            .map { it.value }
            .toSet()
    }

    companion object
}
