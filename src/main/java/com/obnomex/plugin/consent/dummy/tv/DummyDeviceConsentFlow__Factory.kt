/*
 * Creates the single DummyDeviceConsentFlow, reporting scope and singleton annotations so that
 * Toothpick keeps one instance.
 */
package com.obnomex.plugin.consent.dummy.tv

import toothpick.Factory
import toothpick.Scope

class DummyDeviceConsentFlow__Factory : Factory<DummyDeviceConsentFlow> {
    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
        // Targets the root scope, so one instance is shared by every child scope rather than one
        // per screen.
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): DummyDeviceConsentFlow {
        return DummyDeviceConsentFlow()
    }

    override fun hasScopeAnnotation(): Boolean = true

    override fun hasSingletonAnnotation(): Boolean = true

}
