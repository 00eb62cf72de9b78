/*
 * Builds a DeviceIdProviderImpl for Toothpick from the scope it receives. No scope, singleton or
 * releasable flag is set, so nothing here restricts it to one instance. The instance lives in
 * whatever scope the caller passes.
 */
package com.obnomex.shared.common.feature.platform

import advertisingid.AdvertisingIdSupplier
import com.obnomex.component.config.domain.Config
import app.installation.InstallationIdSupplier
import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class DeviceIdProviderImpl__Factory : Factory<DeviceIdProviderImpl> {

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    /**
     * Resolves the advertising-id supplier, the installation-id supplier and Config from that
     * scope, in constructor order. Each call returns a new provider.
     */
    override fun createInstance(scope: Scope): DeviceIdProviderImpl {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(AdvertisingIdSupplier::class.java) as AdvertisingIdSupplier
        val param2 = targetScope.getInstance(InstallationIdSupplier::class.java) as InstallationIdSupplier
        val param3 = targetScope.getInstance(Config::class.java) as Config
        return DeviceIdProviderImpl(param1, param2, param3)
    }
}
