/*
 * Creates SfrExternalAccessHeadersStrategy for Toothpick by resolving the access config, the
 * dispatcher provider and the rights supplier from the given scope. Building the instance runs its
 * init block, so rights collection starts as soon as an object is returned here. getTargetScope
 * keeps the caller's scope, and all annotation flags are false, so no singleton or scope is
 * declared.
 */
package com.obnomex.plugin.sfr.header

import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.plugin.sfr.domain.SfrPartnerRightsSupplier
import subscription.ExternalSubscriptionAccessConfig
import toothpick.Factory
import toothpick.Scope

class SfrExternalAccessHeadersStrategy__Factory : Factory<SfrExternalAccessHeadersStrategy> {
    override fun createInstance(scope: Scope): SfrExternalAccessHeadersStrategy {
        val targetScope = getTargetScope(scope)
        val externalSubscriptionAccessConfig =
            targetScope.getInstance(ExternalSubscriptionAccessConfig::class.java) as ExternalSubscriptionAccessConfig
        val dispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
        val sfrPartnerRightsSupplier =
            targetScope.getInstance(SfrPartnerRightsSupplier::class.java) as SfrPartnerRightsSupplier
        // Arguments follow constructor order: config, dispatcher, rights supplier.
        return SfrExternalAccessHeadersStrategy(
            externalSubscriptionAccessConfig,
            dispatcherProvider,
            sfrPartnerRightsSupplier,
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
