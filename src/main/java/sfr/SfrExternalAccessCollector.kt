/*
 * Streams the partner store's result flow, passed through u_2.i, into the external access header
 * strategy.
 */
package sfr

import Su.u_2
import com.obnomex.plugin.sfr.data.SfrPartnerDataStore
import com.obnomex.plugin.sfr.header.SfrExternalAccessHeadersStrategy
import sfrpartner.SfrPartnerRightsSupplier

class SfrExternalAccessCollector(
    private val dataStore: SfrPartnerRightsSupplier,
    private val strategy: SfrExternalAccessHeadersStrategy
) {
    /**
     * Suspends until the collected flow completes.
     */
    suspend operator fun invoke() = u_2.i((dataStore as SfrPartnerDataStore).resultFlow).collect { strategy.update(it) }
}
