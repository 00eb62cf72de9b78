/*
 * A Toothpick factory that builds DeviceConsentManager with its no-argument constructor and marks
 * it as a singleton scoped to the root scope, so the instance is kept there rather than in
 * whatever scope requested it.
 */
package com.obnomex.feature.consent.device.manager

import toothpick.Factory
import toothpick.Scope

class DeviceConsentManager__Factory : Factory<DeviceConsentManager> {
    override fun createInstance(scope: Scope): DeviceConsentManager {
        return DeviceConsentManager()
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    /**
     * Whatever scope the request comes from, the target is that scope's root.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope.getRootScope()
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return true
    }
}
