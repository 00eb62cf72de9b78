/*
 * Wraps ExternalAdIdHeadersStrategy as an AdHeadersStrategy whose ad id follows the SFR partner
 * supplier. From construction, a coroutine on Dispatchers.Default copies each emitted ads id into
 * the wrapped strategy's adId. addHeaders and setCallback pass straight through to it.
 */
package com.obnomex.plugin.sfr.header

import kotlinx.coroutines.Dispatchers
import com.obnomex.component.ad.header.ExternalAdIdHeadersStrategy
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.plugin.sfr.domain.SfrPartnerAdsIdSupplier
import headers.AdHeadersStrategy as HeadersStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Request
import javax.inject.Inject
import tokens.TokenAction

class SfrExternalAdIdHeadersStrategy @Inject constructor(
    val externalAdIdHeadersStrategy: ExternalAdIdHeadersStrategy,
    sfrPartnerAdsIdSupplier: SfrPartnerAdsIdSupplier,
    dispatcherProvider: DispatcherProvider,
) : HeadersStrategy {

    init {
        CoroutineScope(Dispatchers.Default).launch {
            sfrPartnerAdsIdSupplier.adsId.collect { adsId ->
                externalAdIdHeadersStrategy.adId = adsId
            }
        }
    }

    /**
     * Headers use whatever ad id the latest emission set; before the first emission, the wrapped
     * strategy's own value applies.
     */
    override fun addHeaders(request: Request, builder: Request.Builder): Boolean =
        externalAdIdHeadersStrategy.addHeaders(request, builder)

    override fun setCallback(callback: TokenAction) {
        externalAdIdHeadersStrategy.setCallback(callback)
    }

    companion object
}
