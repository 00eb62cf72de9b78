/*
 * Toothpick factory whose createInstance calls DeviceModelProviderImpl's no-argument constructor,
 * so the scope passed in is never read.
 */
package com.obnomex.shared.common.feature.platform

import toothpick.Factory
import toothpick.Scope

class DeviceModelProviderImpl__Factory : Factory<DeviceModelProviderImpl> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    /**
     * A new object is built on every call. No instance is kept here, and all five flags answer
     * false.
     */
    override fun createInstance(scope: Scope): DeviceModelProviderImpl {
        return DeviceModelProviderImpl()
    }
}
