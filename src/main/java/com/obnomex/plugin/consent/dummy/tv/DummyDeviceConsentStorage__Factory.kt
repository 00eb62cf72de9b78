/*
 * Creates DummyDeviceConsentStorage as a root-scope singleton, so every component that reads or
 * writes consent works on one object.
 */
package com.obnomex.plugin.consent.dummy.tv

import toothpick.Factory
import toothpick.Scope

class DummyDeviceConsentStorage__Factory : Factory<DummyDeviceConsentStorage> {
    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): DummyDeviceConsentStorage {
        // The storage needs no dependencies, so the scope argument is ignored.
        return DummyDeviceConsentStorage()
    }

    override fun hasScopeAnnotation(): Boolean = true

    override fun hasSingletonAnnotation(): Boolean = true

}
