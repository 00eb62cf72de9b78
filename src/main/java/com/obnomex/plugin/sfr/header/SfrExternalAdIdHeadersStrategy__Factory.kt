/*
 * Creates SfrExternalAdIdHeadersStrategy for Toothpick by resolving the wrapped ad-id strategy,
 * the ads id supplier and the dispatcher provider from the given scope. Because the constructor
 * launches collection, each instance made here starts its own collector, which writes into the
 * wrapped strategy resolved from the scope. getTargetScope returns the caller's scope, and every
 * annotation flag is false.
 */
package com.obnomex.plugin.sfr.header

import com.obnomex.component.ad.header.ExternalAdIdHeadersStrategy
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.plugin.sfr.domain.SfrPartnerAdsIdSupplier
import toothpick.Factory
import toothpick.Scope

class SfrExternalAdIdHeadersStrategy__Factory : Factory<SfrExternalAdIdHeadersStrategy> {
    override fun createInstance(scope: Scope): SfrExternalAdIdHeadersStrategy {
        val targetScope = getTargetScope(scope)
        val strategy =
            targetScope.getInstance(ExternalAdIdHeadersStrategy::class.java) as ExternalAdIdHeadersStrategy
        val sfrPartnerAdsIdSupplier =
            targetScope.getInstance(SfrPartnerAdsIdSupplier::class.java) as SfrPartnerAdsIdSupplier
        val dispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
        // The order is wrapped strategy, supplier, then dispatcher provider, matching the
        // constructor.
        return SfrExternalAdIdHeadersStrategy(strategy, sfrPartnerAdsIdSupplier, dispatcherProvider)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
