/*
 * Builds a new DummyDeviceConsentStateProvider for each request in the caller's scope, handing it
 * the storage resolved from that scope.
 */
package com.obnomex.plugin.consent.dummy.tv

import toothpick.Factory
import toothpick.Scope

class DummyDeviceConsentStateProvider__Factory : Factory<DummyDeviceConsentStateProvider> {
    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): DummyDeviceConsentStateProvider {
        val targetScope = getTargetScope(scope)
        // The provider itself is unscoped, but the storage factory targets the root scope, so each
        // provider wraps the same storage instance.
        val param1 = targetScope.getInstance(DummyDeviceConsentStorage::class.java) as DummyDeviceConsentStorage
        return DummyDeviceConsentStateProvider(param1)
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

}
