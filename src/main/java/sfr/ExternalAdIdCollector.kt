/*
 * Streams the partner store's event flow, passed through u_2.i, into the ad-id header strategy.
 */
package sfr

import Su.u_2
import com.obnomex.component.ad.header.ExternalAdIdHeadersStrategy
import com.obnomex.plugin.sfr.data.SfrPartnerDataStore
import sfrpartner.SfrPartnerAdsIdSupplier

class ExternalAdIdCollector(
    private val dataStore: SfrPartnerAdsIdSupplier,
    private val strategy: ExternalAdIdHeadersStrategy
) {
    /**
     * Suspends until the collected flow completes.
     */
    suspend operator fun invoke() = u_2.i((dataStore as SfrPartnerDataStore).eventFlow).collect { strategy.update(it) }
}
